package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.adapter.ItemProvider;
import com.elvavan.cnmeach.common.util.callback.WheelChangedListener;
import com.elvavan.cnmeach.common.util.callback.WheelScrollListener;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel view.
 * 
 */
public class WheelView extends View {
	/** Left and right padding value */
	private static final int padding = 10;

	/** Default count of visible items */
	private static final int DEF_VISIBLE_ITEMS = 5;

	// Wheel Values
	ItemProvider adapter = null;
	int currentItem = 0;

	// Widths
	private int itemsWidth = 0;
	private int labelWidth = 0;

	// Count of visible items
	private int visibleItems = DEF_VISIBLE_ITEMS;

	// Item height
	private int cachedItemHeight = 0;

	// Cyclic mode and scrolling enabled flags
	boolean cyclic = false;
	boolean scrollable = true;

	// List with changing listeners
	private List<WheelChangedListener> changingListeners = new LinkedList<WheelChangedListener>();

	// List with scrolling listeners
	private List<WheelScrollListener> scrollingListeners = new LinkedList<WheelScrollListener>();

	// Text paints
	private TextPaint itemPaint;
	private TextPaint labelPaint;

	// Layouts
	private StaticLayout itemsLayout;
	private StaticLayout labelLayout;
	private StaticLayout selectedItemLayout;

	// Label & background
	private String label;

	// Scrolling
	boolean scrolling;
	int scrollOffset;
	int lastScrollOffset;
	Scroller scroller;

	// Cached drawables
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	private Drawable centerDrawable;

	// Gesture recognition detector
	private GestureDetector gestureDetector;
	
	private static final int[] gradientColors = {0xff111111, 0xaaaaaa, 0xaaaaaa};

	private static int textSize = 18;
	/** Vertical offset that hides part of the top and bottom items */
	private static final int itemPadding = WheelView.textSize / 5;

	// Listener for gestures
	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * android.view.GestureDetector.SimpleOnGestureListener#onDown(android
		 * .view.MotionEvent)
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			// A touch during a scroll stops the scroller and drops pending messages. Returning
			// false when not scrollable makes the detector ignore the gesture.
			if (scrollable) {
				if (scrolling) {
					scroller.forceFinished(true);
					clearMessages();
					return true;
				}
				startScrolling();
				return true;
			} else
				return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * android.view.GestureDetector.SimpleOnGestureListener#onScroll(android
		 * .view.MotionEvent, android.view.MotionEvent, float, float)
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			// distanceY is the previous position minus the current one, so a downward drag adds a
			// positive offset.
			doScroll((int) -distanceY);
			return true;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * android.view.GestureDetector.SimpleOnGestureListener#onFling(android
		 * .view.MotionEvent, android.view.MotionEvent, float, float)
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// The fling starts at 0 with an unbounded range.
			lastScrollOffset = 0;
			final int maxY = 0x7FFFFFFF;
			final int minY = -maxY;
			scroller.fling(0, lastScrollOffset, 0, (int) -velocityY, 0, 0, minY, maxY);
			// Message 0 is scrollMessage, which the handler routes to justify().
			setNextMessage(0);
			return true;
		}
	};

	// Messages
	private final int scrollMessage = 0;
	private final int justifyMessage = 1;

	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			int delta = lastScrollOffset - currY;
			lastScrollOffset = currY;
			if (delta != 0) {
				WheelView.this.doScroll(delta);
			}
			if (!scroller.isFinished()) {
				WheelView.this.handler.sendEmptyMessage(msg.what);
				return true;
			}
			// scrollMessage leads to justify() and justifyMessage to finishScrolling(); the names
			// are swapped relative to the action.
			switch (msg.what) {
				case scrollMessage:
					WheelView.this.justify();
					break;
				case justifyMessage:
					WheelView.this.finishScrolling();
					break;
				default:
					break;
			}
			return true;
		}
	});

	/**
	 * Constructor
	 */
	public WheelView(Context context) {
		super(context);
		initialize(context);
	}

	/**
	 * Constructor
	 */
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	/**
	 * Constructor
	 */
	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	/**
	 * Initializes class data
	 * 
	 * @param context
	 *            the context
	 */
	private void initialize(Context context) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	/**
	 * Gets wheel adapter
	 * 
	 * @return the adapter
	 */
	public ItemProvider getAdapter() {
		return adapter;
	}

	/**
	 * Sets wheel adapter
	 * 
	 * @param adapter
	 *            the new wheel adapter
	 */
	public void setAdapter(ItemProvider adapter) {
		this.adapter = adapter;
		clearLayouts();
		invalidate();
	}

	/**
	 * Sets interpolator for scroller
	 * 
	 * @param interpolator
	 *            the interpolator
	 */
	public void setInterpolator(Interpolator interpolator) {
		// Stops any running animation before the scroller is replaced.
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	/**
	 * Gets count of visible items
	 * 
	 * @return the count of visible items
	 */
	public int getVisibleItems() {
		return visibleItems;
	}

	/**
	 * Sets count of visible items
	 * 
	 * @param count
	 *            the new count
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidate();
	}

	/**
	 * Gets label
	 * 
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets label
	 * 
	 * @param newLabel
	 *            the label to set
	 */
	public void setLabel(String newLabel) {
		if (label == null || !label.equals(newLabel)) {
			label = newLabel;
			// Dropped so buildLayouts recreates it with the new text.
			labelLayout = null;
			invalidate();
		}
	}

	/**
	 * Adds wheel changing listener
	 * 
	 * @param listener
	 *            the listener
	 */
	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	/**
	 * Notifies changing listeners
	 * 
	 * @param oldValue
	 *            the old wheel value
	 * @param newValue
	 *            the new wheel value
	 */
	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (WheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	/**
	 * Notifies listeners about starting scrolling
	 */
	protected void notifyScrollingStarted() {
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	/**
	 * Notifies listeners about ending scrolling
	 */
	protected void notifyScrollingFinished() {
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	/**
	 * Gets current value
	 * 
	 * @return the current value
	 */
	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Sets the current item, optionally with animation. Does nothing when
	 * index is out of range and the wheel is not cyclic.
	 * 
	 * @param index
	 *            the item index
	 * @param animated
	 *            whether to scroll with animation
	 */
	public void scrollToItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}

		if (index < 0 || index >= adapter.getItemsCount()) {
			if (cyclic) {
				// In cyclic mode the index wraps: with 10 items, -3 becomes 7 and 23 becomes 3.
				while (index < 0) {
					index += adapter.getItemsCount();
				}
				index %= adapter.getItemsCount();
			} else {
				return;
			}
		}

		if (index != currentItem) {
			if (animated) {
				int itemsToScroll = index - currentItem;
				// Animated moves scroll by the item difference over 400 ms instead of jumping.
				scrollByItems(itemsToScroll, 400);
			} else {
				// The layout text depends on currentItem, so it is discarded and rebuilt on the
				// next draw.
				clearLayouts();
				int old = currentItem;
				currentItem = index;

				notifyChangingListeners(old, currentItem);

				invalidate();
			}
		}
	}

	/**
	 * Sets the current item w/o animation. Does nothing when index is wrong.
	 * 
	 * @param index
	 *            the item index
	 * @see #scrollToItem(int, boolean)
	 */
	public void setCurrentItem(int index) {
		scrollToItem(index, false);
	}

	/**
	 * Set wheel cyclic flag
	 * 
	 * @param isCyclic
	 *            the flag to set
	 */
	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		invalidate();
		clearLayouts();
	}

	/**
	 * Also zeroes scrollOffset, so callers that need the offset save it first.
	 */
	private void clearLayouts() {
		itemsLayout = null;
		selectedItemLayout = null;
		scrollOffset = 0;
	}

	/**
	 * Initializes resources
	 */
	private void initResources() {
		if (itemPaint == null) {
			itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			itemPaint.setTextSize(textSize * App.density);
		}

		if (labelPaint == null) {
			labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
			labelPaint.setTextSize(textSize * App.density);
			labelPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFC0C0C0);
		}

		if (centerDrawable == null) {
			centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
		}
		if (topShadow == null)
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

		if (bottomShadow == null)
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);

		setBackgroundResource(R.drawable.wheel_bg);
	}

	/**
	 * Returns desired height of the wheel
	 * 
	 * @param layout
	 *            the layout of the items
	 * @return the desired height
	 */
	private int getItemsDesiredHeight(Layout layout) {
		if (layout == null) {
			return 0;
		}
		// With item height 40, 5 visible items and itemPadding 3, this gives 200 - 6 - 15 = 179.
		int desired = getItemHeight() * visibleItems - itemPadding * 2 - 15;
		return Math.max(desired, getSuggestedMinimumHeight());
	}

	/**
	 * Returns text item by index
	 * 
	 * @param index
	 *            the item index
	 * @return the item or null
	 */
	private String getItemText(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return null;
		}
		int count = adapter.getItemsCount();

		// Out-of-range indexes give null unless cyclic; with 5 items, -1 wraps to 4.
		if ((index < 0 || index >= count) && !cyclic) {
			return null;
		} else {
			while (index < 0) {
				index = count + index;
			}
		}
		index %= count;
		return adapter.getItem(index);
	}

	/**
	 * Builds text depending on current value
	 * 
	 * @return the text
	 */
	private String buildItemsText(boolean selected) {
		StringBuilder itemsText = new StringBuilder();
		// visibleItems/2 + 1 extra lines on each side; 5 visible items give 7 lines. When not
		// selected, the current line stays blank so selectedItemLayout can be drawn over it.
		int addItems = visibleItems / 2 + 1;

		for (int i = currentItem - addItems; i <= currentItem + addItems; i++) {
			if (selected || i != currentItem) {
				String text = getItemText(i);
				if (text != null) {
					itemsText.append(text);
				}
			}

			// The separator is added even for null items, so line positions always match item
			// offsets.
			if (i < currentItem + addItems) {
				itemsText.append("\n");
			}
		}
		return itemsText.toString();
	}

	/**
	 * Returns the length of the longest item text
	 * 
	 * @return the maximum text length
	 */
	private int getMaxTextLength() {
		ItemProvider adapter = getAdapter();

		if (adapter == null) {
			return 0;
		}

		int maxLength = adapter.getMaximumLength();

		if (maxLength > 0) {
			return maxLength;
		}

		int adapterLength = 0;
		// Used only when the adapter reports no maximum length; scans a window around the current
		// item.
		int choose = visibleItems / 2;

		for (int i = Math.max(currentItem - choose, 0); i < Math.min(currentItem + visibleItems, adapter.getItemsCount()); i++) {
			String s = adapter.getItem(i);
			if (s != null && (adapterLength == 0 || adapterLength < s.length())) {
				adapterLength = s.length();
			}
		}
		return adapterLength;
	}

	final int getItemHeight() {
		int result = 0;
		if (cachedItemHeight != 0) {
			result = cachedItemHeight;
		} else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
			// Item height is the gap between lines 1 and 2, cached for good once found. Until then
			// it is the view height divided by visibleItems.
			cachedItemHeight = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
			result = cachedItemHeight;
		} else {
			result = getHeight() / visibleItems;
		}
		return result;
	}

	private int measureWidth(int contentWidth, int widthMode) {
		boolean recalculate = false;

		initResources();
		// Calc width

		int maxItemLength = getMaxTextLength();
		if (maxItemLength > 0) {
			// the biggest text item
			float textWidth = FloatMath.ceil(Layout.getDesiredWidth("0", itemPaint));
			// Every character is assumed as wide as "0"; 4 characters at 11 px give 44, plus
			// padding.
			itemsWidth = (int) (maxItemLength * textWidth);
		} else {
			itemsWidth = 0;
		}
		// text margin
		itemsWidth += padding;

		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(label, labelPaint));
		}

		if (widthMode == MeasureSpec.EXACTLY) {
			// Width is fixed, recalculate internal layout
			recalculate = true;
		} else {
			// Calculating width
			int width = itemsWidth + labelWidth + 2 * padding;

			// 数字和单位之间的间隔
			if (labelWidth > 0) {
				// Gap between the value and its label.
				width += 8;
			}
			width = Math.max(width, getSuggestedMinimumWidth());

			if (widthMode == MeasureSpec.AT_MOST && contentWidth < width) {
				recalculate = true;
			} else {
				contentWidth = width;
			}
		}

		// update internal layout?
		if (recalculate) {
			// recalculate using content width
			int maxWidth = contentWidth - 8 - 2 * padding;
			if (maxWidth <= 0) {
				labelWidth = itemsWidth = 0;
			}
			if (labelWidth > 0) {
				itemsWidth = (int) ((double) itemsWidth * maxWidth / (itemsWidth + labelWidth));
				labelWidth = maxWidth - itemsWidth;
			} else {
				// With no label, the 8 px gap is given back to the items.
				itemsWidth = maxWidth + 8;
			}
		}

		// also recalculate scrolling width
		if (itemsWidth > 0) {
			buildLayouts(itemsWidth, labelWidth);
		}
		return contentWidth;
	}

	private void buildLayouts(int widthSize, int widthLabel) {
		// Create text layouts

		if (itemsLayout == null || itemsLayout.getWidth() > widthSize) {
			// Rebuilt only when missing or wider than needed; otherwise it is widened in place.
			// Values align right when a label follows them.
			itemsLayout = new StaticLayout(buildItemsText(scrolling), itemPaint, widthSize, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, 15, false);
		} else {
			itemsLayout.increaseWidthTo(widthSize);
		}

		// The separate current-value layout exists only while idle. During a scroll, itemsLayout
		// includes the current item instead.
		if (!scrolling && (selectedItemLayout == null || selectedItemLayout.getWidth() > widthSize)) {
			String currentValue = getAdapter() != null ? getAdapter().getItem(currentItem) : null;
			currentValue = currentValue == null ? "" : currentValue;
			selectedItemLayout = new StaticLayout(currentValue, labelPaint, widthSize, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, 15, false);
		} else if (scrolling) {
			selectedItemLayout = null;
		} else {
			selectedItemLayout.increaseWidthTo(widthSize);
		}

		if (widthLabel > 0) {
			if (labelLayout == null || labelLayout.getWidth() > widthLabel) {
				labelLayout = new StaticLayout(label, labelPaint, widthLabel, Layout.Alignment.ALIGN_NORMAL, 1, 15, false);
			} else {
				labelLayout.increaseWidthTo(widthLabel);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Determine desired width
		int measuredWidth = measureWidth(widthSize, widthMode);

		// Determine desired height
		int measuredHeight;

		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeight = heightSize;
		} else {
			int desiredHeight = getItemsDesiredHeight(itemsLayout);

			if (heightMode == MeasureSpec.AT_MOST) {
				desiredHeight = Math.min(desiredHeight, heightSize);
			}
			measuredHeight = desiredHeight;
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Layouts cleared by clearLayouts are rebuilt lazily here. If width was never measured,
		// the current width is treated as exact.
		if (itemsLayout == null) {
			if (itemsWidth == 0) { // no policy set
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
			} else {
				buildLayouts(itemsWidth, labelWidth);
			}
		}

		if (itemsWidth > 0) {
			canvas.save();
			// Skip padding space and hide a part of top and bottom items
			canvas.translate(padding, -itemPadding);
			drawItems(canvas);
			drawLabel(canvas);
			canvas.restore();
		}

		// Draw center drawable
		drawCenterDrawable(canvas);
		// Draw shadows
		drawGradients(canvas);
	}

	private void drawGradients(Canvas canvas) {
		// 向上和向下的渐变
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
		topShadow.draw(canvas);

		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}

	/**
	 * Draws label
	 * 
	 * @param canvas
	 *            the canvas for drawing
	 */
	private void drawLabel(Canvas canvas) {
		labelPaint.setColor(0xf0000000);
		labelPaint.drawableState = getDrawableState();
		
		Rect bounds = new Rect();
		// After drawItems skips one line, line visibleItems/2 sits where the current item appears,
		// so the label and value align with it.
		itemsLayout.getLineBounds(visibleItems / 2, bounds);

		// draw label
		if (labelLayout != null) {
			canvas.save();
			canvas.translate(itemsLayout.getWidth() + 8, bounds.top);
			labelLayout.draw(canvas);
			canvas.restore();
		}

		// draw current value
		if (selectedItemLayout != null) {
			canvas.save();
			canvas.translate(0, bounds.top + scrollOffset);
			selectedItemLayout.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * Draws items
	 * 
	 * @param canvas
	 *            the canvas for drawing
	 */
	private void drawItems(Canvas canvas) {
		canvas.save();

		int top = itemsLayout.getLineTop(1);
		// Skips the extra first line and applies the live scroll offset.
		canvas.translate(0, -top + scrollOffset);

		itemPaint.setColor(0xFF000000);
		itemPaint.drawableState = getDrawableState();
		itemsLayout.draw(canvas);

		canvas.restore();
	}

	/**
	 * Draws rect for current value
	 * 
	 * @param canvas
	 *            the canvas for drawing
	 */
	private void drawCenterDrawable(Canvas canvas) {
		// 最中间的部分

		int center = (getHeight() / 2);
		// 滚动条中心的item

		int centerHeight = this.getItemHeight() / 2;
		centerDrawable.setBounds(0, center - centerHeight, getWidth(), center + centerHeight);
		centerDrawable.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without an adapter, touches are consumed and ignored.
		if (getAdapter() == null) {
			return true;
		}

		// A release the detector did not handle, such as one with no fling, snaps to the nearest
		// item.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/**
	 * Scrolls the wheel
	 * 
	 * @param delta
	 *            the scrolling value
	 */
	private void doScroll(int delta) {
		scrollOffset += delta;

		int itemHeight = getItemHeight();
		// Whole items passed, truncated toward zero.
		int count = scrollOffset / itemHeight;

		int pos = currentItem - count;
		if (cyclic && adapter.getItemsCount() > 0) {
			// fix position by rotating
			while (pos < 0) {
				pos += adapter.getItemsCount();
			}
			pos %= adapter.getItemsCount();
		} else if (scrolling) {
			// 不是无限
			if (pos < 0) {
				// When not cyclic, the position is clamped and count is reduced to match, so the
				// offset keeps the overscroll.
				count = currentItem;
				pos = 0;
			} else if (pos >= adapter.getItemsCount()) {
				count = currentItem - adapter.getItemsCount() + 1;
				pos = adapter.getItemsCount() - 1;
			}
		} else {
			// fix position
			pos = Math.min(Math.max(pos, 0), adapter.getItemsCount() - 1);
		}

		// Saved because scrollToItem clears scrollOffset.
		int offset = scrollOffset;
		if (pos != currentItem) {
			scrollToItem(pos, false);
		} else {
			invalidate();
		}

		// update offset
		scrollOffset = offset - count * getItemHeight();
		if (scrollOffset > getHeight()) {
			scrollOffset = scrollOffset % getHeight() + getHeight();
		}
	}

	final void setNextMessage(int message) {
		// Clears both messages so only one is ever queued.
		clearMessages();
		handler.sendEmptyMessage(message);
	}

	final void clearMessages() {
		handler.removeMessages(scrollMessage);
		handler.removeMessages(justifyMessage);
	}

	final void justify() {
		if (adapter == null) {
			return;
		}

		lastScrollOffset = 0;
		int offset = scrollOffset;
		int itemHeight = getItemHeight();
		boolean needToIncrease = offset > 0 ? currentItem < adapter.getItemsCount() : currentItem > 0;
		// Past half an item, the snap moves on by one item plus one pixel; with height 40, offset
		// 25 becomes -16.
		if ((cyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
			if (offset < 0) {
				offset += itemHeight + 1;
			} else {
				offset -= itemHeight + 1;
			}
		}
		// Offsets within one pixel finish at once with no animation.
		if (Math.abs(offset) > 1) {
			scroller.startScroll(0, 0, 0, offset, 400);
			setNextMessage(justifyMessage);
		} else {
			finishScrolling();
		}
	}

	/**
	 * Listeners hear once per scroll. Clearing the layouts brings back the separate current-value
	 * layout on the next draw.
	 */
	void finishScrolling() {
		if (scrolling) {
			notifyScrollingFinished();
			scrolling = false;
		}

		clearLayouts();
		invalidate();
	}

	/**
	 * Repeated calls notify listeners only on the first.
	 */
	final void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			notifyScrollingStarted();
		}
	}

	public void scrollByItems(int itemsToScroll, int animationDuration) {
		scroller.forceFinished(true);
		lastScrollOffset = scrollOffset;
		// newOffset is an absolute target, so the distance passed is the target minus the current
		// offset.
		int newOffset = itemsToScroll * getItemHeight();
		scroller.startScroll(0, lastScrollOffset, 0, newOffset - lastScrollOffset, animationDuration);
		setNextMessage(scrollMessage);
		startScrolling();
	}

	public void setTextSize(int textSize) {
		// Static, so it affects every WheelView, and only paints created afterwards. Existing
		// paints keep their size.
		WheelView.textSize = textSize;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
