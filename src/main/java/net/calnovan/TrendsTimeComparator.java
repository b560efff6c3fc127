/*
 * Comparator that orders FlowerballTrendsGetItem objects by ascending getTime(). The stored
 * service takes no part in the ordering.
 */
package net.calnovan;

import java.util.Comparator;

import net.dalrira.FlowerballTrendsGetItem;

class TrendsTimeComparator implements Comparator {
	final TalreraService service;

	TrendsTimeComparator(TalreraService service) {
		this.service = service;
	}

	/**
	 * Comparing with > and < instead of subtracting keeps the int result from overflowing when the
	 * times are far apart.
	 */
	public int compareByTime(FlowerballTrendsGetItem t1, FlowerballTrendsGetItem t2) {
		// Equal times give 0.
		return t1.getTime() > t2.getTime() ? 1 : (t1.getTime() < t2.getTime() ? -1 : 0);
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// Arguments of any other class raise ClassCastException.
		return compareByTime((FlowerballTrendsGetItem) obj1, (FlowerballTrendsGetItem) obj2);
	}

}
