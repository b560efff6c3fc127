/*
 * A ScrollView that intercepts a child's touch stream only when the ScrollView itself would
 * intercept and the gesture detector reports a mostly vertical scroll. It has only the XML-style
 * constructor, so it needs an AttributeSet.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	
	private GestureDetector gestureDetector;
	
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);//去掉上下渐变
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Because && short-circuits, the detector only sees the events for which super returns
		// true.
		return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * 对滑动事件拦截
	 *
	 */
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Vertical wins only when it is strictly larger: distanceY 12 with distanceX 5 returns
			// true, and equal distances return false.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

}
