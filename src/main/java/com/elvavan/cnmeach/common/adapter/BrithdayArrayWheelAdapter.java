package com.elvavan.cnmeach.common.adapter;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class BrithdayArrayWheelAdapter<T> implements ItemProvider {
	
	/**
	 * Passed as maxLength when no limit is given.
	 */
	public static final int DEFAULT_LENGTH = -1;
	
	// items
	private T items[];
	// length
	private int maxLength;
	
	/**
	 * Constructor
	 * @param items the items
	 * @param maxLength the max items length
	 */
	public BrithdayArrayWheelAdapter(T items[], int maxLength) {	
		this.items = items;
		this.maxLength = maxLength;
	}
	
	/**
	 * Contructor
	 * @param items the items
	 */
	public BrithdayArrayWheelAdapter(T items[]) {
		this(items, DEFAULT_LENGTH);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.elvavan.cnmeach.common.adapter.ItemProvider#getItem(int)
	 */
	@Override
	public String getItem(int index) {
		// Out-of-range indexes return null instead of throwing.
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elvavan.cnmeach.common.adapter.ItemProvider#getItemsCount()
	 */
	@Override
	public int getItemsCount() {
		return items.length;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elvavan.cnmeach.common.adapter.ItemProvider#getMaximumLength()
	 */
	@Override
	public int getMaximumLength() {
		return maxLength;
	}
}
