/*
 * A ScrollView that leaves mostly horizontal drags to its children instead of intercepting them
 * for vertical scrolling.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 重载ScrollView使其在控件可滑动的情况下可以滚动
 */
public class MyGameScrollView extends ScrollView {
	private float lastX, lastY;
	private float totalDx, totalDy;

	public MyGameScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Movement is summed as absolute distance since the last ACTION_DOWN, and once the horizontal
	 * total exceeds the vertical the event is not intercepted. For example, moves of (5,2) then
	 * (4,1) give 9 against 3, so the child keeps the gesture.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			totalDx = totalDy = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			float y = ev.getY();

			totalDx += Math.abs(x - lastX);
			totalDy += Math.abs(y - lastY);
			lastX = x;
			lastY = y;
			if (totalDx > totalDy)
				return false;

			break;
		default:
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}
}
