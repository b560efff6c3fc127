/*
 * Wraps Android's two scrollers behind one fling API so callers run the same fling animation on
 * every SDK level. The create factory picks the implementation once, and each subclass forwards
 * each call to the single scroller it owns. The caller starts a motion with fling, polls
 * computeScrollOffset each frame, reads getCurrentX and getCurrentY while it returns true, and
 * calls forceFinished to stop early.
 */
package com.elvavan.cnmeach.common.view.magicimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerCompat {
	public static ScrollerCompat create(Context context) {
		// OverScroller only exists from SDK 9, so older devices get the plain Scroller and every
		// later level gets the overscroll-capable wrapper.
		if (Build.VERSION.SDK_INT < 9) {
			return new LegacyScroller(context);
		}
		return new OverScrollerCompat(context);
	}

	/**
	 * Advances the position to the current time and returns true while the motion is still
	 * running; once it returns false the current coordinates hold the end point.
	 */
	public abstract boolean computeScrollOffset();

	public abstract void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract int getCurrentX();

	public abstract int getCurrentY();

	private static class LegacyScroller extends ScrollerCompat {
		private Scroller scroller;

		public LegacyScroller(Context context) {
			scroller = new Scroller(context);
		}

		@Override
		public boolean computeScrollOffset() {
			return scroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY,
				int minX, int maxX, int minY, int maxY, int overX, int overY) {
			// Scroller.fling takes no overscroll distances, so overX and overY are dropped here
			// and the motion stops hard at the min and max bounds.
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		}

		@Override
		public void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		@Override
		public int getCurrentX() {
			return scroller.getCurrX();
		}

		@Override
		public int getCurrentY() {
			return scroller.getCurrY();
		}
	}

	@TargetApi(9)
	private static class OverScrollerCompat extends ScrollerCompat {
		private OverScroller overScroller;

		public OverScrollerCompat(Context context) {
			overScroller = new OverScroller(context);
		}

		@Override
		public boolean computeScrollOffset() {
			return overScroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY,
				int minX, int maxX, int minY, int maxY, int overX, int overY) {
			overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
		}

		@Override
		public void forceFinished(boolean finished) {
			overScroller.forceFinished(finished);
		}

		@Override
		public int getCurrentX() {
			return overScroller.getCurrX();
		}

		@Override
		public int getCurrentY() {
			return overScroller.getCurrY();
		}
	}
}
