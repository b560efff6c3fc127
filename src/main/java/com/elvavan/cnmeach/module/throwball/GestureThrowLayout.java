/*
 * A RelativeLayout that takes every touch for itself and passes it to a GestureDetector, which is
 * driven by a GestureListener built on this view. A disabled flag turns touch handling off; it is
 * read from the Gesture styleable or set in code. Each constructor makes a Scroller and then calls
 * initAttributes. initAttributes must run before any touch arrives, because onTouchEvent uses the
 * detector it creates.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.elvavan.cnmeach.R;

public class GestureThrowLayout extends RelativeLayout {
	Scroller scroller;
	GestureDetector gestureDetector;
	boolean disabled;

	public boolean isDisable() {
		return disabled;
	}

	public void setDisable(boolean disable) {
		this.disabled = disable;
	}

	public final static int coefficient = 2;

	public GestureThrowLayout(Context context) {
		super(context);
		scroller = new Scroller(context);
		initAttributes(context, null);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		// Returning true intercepts from the first touch on, so child views get no events and the
		// whole gesture goes to onTouchEvent.
		return true;
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.Gesture);
		// Index 0 is the first attribute of the Gesture styleable. It defaults to false, so the
		// layout starts enabled when the attribute is absent or attrs is null.
		disabled = typedArray.getBoolean(0, false);
		typedArray.recycle();
		gestureDetector = new GestureDetector(context, new GestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false for ACTION_DOWN while disabled means the rest of that gesture is not
		// delivered here.
		if (disabled) {
			return false;
		}
		return gestureDetector.onTouchEvent(ev);
	}

	public GestureThrowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		initAttributes(context, attrs);
	}

	public GestureThrowLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		scroller = new Scroller(context);
		initAttributes(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void computeScroll() {
	}

}
