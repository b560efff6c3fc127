/*
 * A TextView that measures itself at the largest exact width so its text stays on one line, and
 * scrolls through a RepeatingTask running a FocusedTextScrollRunnable built on this view. The
 * timer is created and started when inflation finishes, rewound to position 0 by reStart, and
 * stopped when the view leaves the window.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.common.util.RepeatingTask;

public class FocusedTextView extends TextView {

	RepeatingTask scrollTimer;
	boolean scrollEnabled = true;
	/**
	 * Set back to 0 each time the timer is created or restarted.
	 */
	public int scrollPostion = 0;

	public FocusedTextView(Context context) {
		super(context);
	}

	public FocusedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with the largest possible exact width so the text is laid out on one line
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(
				1073741823, View.MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (null != scrollTimer) {
			scrollTimer.stop();
		}
		scrollPostion = 0;
		scrollBy(0, 0);
		scrollTimer = new RepeatingTask(new FocusedTextScrollRunnable(this), 10);
		scrollTimer.start();
	}

	/**
	 * Works only after onFinishInflate has run, since that is where scrollTimer is created; a view
	 * built only in code has no timer here. It stops the timer, rewinds the position and scroll
	 * offset to 0, then starts the timer again.
	 */
	public void reStart() {
		scrollTimer.stop();
		scrollPostion = 0;
		scrollTo(0, 0);
		scrollTimer.start();
	}

	/**
	 * Stops the timer; nothing here restarts it when the view is attached again, short of a call
	 * to reStart.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (null != scrollTimer) {
			scrollTimer.stop();
		}
	}

}
