/*
 * Turns raw touch events into drag, fling and pinch callbacks on one GestureListener, picking a
 * handler chain by SDK level. The handlers stack by inheritance: the scale handler feeds each
 * event to a ScaleGestureDetector and then passes it down, the multi-touch handler tracks which
 * finger is active and redirects coordinate reads to it, and the single-touch handler does the
 * slop test, velocity tracking and fling decision. The listener is set once by create after
 * construction and shared by all three layers.
 */
package com.elvavan.cnmeach.common.view.magicimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class TouchHandler {
	GestureListener listener;

	public static TouchHandler create(Context context, GestureListener listener) {
		TouchHandler handler;
		int version = Build.VERSION.SDK_INT;
		if (version < 5) {
			handler = new SingleTouchHandler(context);
		}
		else if (version < 8) {
			handler = new MultiTouchHandler(context);
		}
		else {
			handler = new ScaleGestureHandler(context);
		}
		handler.listener = listener;
		return handler;
	}

	public abstract boolean isInProgress();

	public abstract boolean onTouchEvent(MotionEvent ev);

	@TargetApi(8)
	private static class ScaleGestureHandler extends MultiTouchHandler {
		/**
		 * Field initializers run after super(context) returns but before the constructor body, so
		 * this listener already exists when the detector below is built.
		 */
		private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
		private final ScaleGestureDetector detector;

		public ScaleGestureHandler(Context context) {
			super(context);
			detector = new ScaleGestureDetector(context, scaleListener);
		}

		@Override
		public boolean isInProgress() {
			return detector.isInProgress();
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// The detector sees each event first, then the same event still goes down to the drag
			// and fling tracking, so a pinch does not stop drag tracking.
			detector.onTouchEvent(ev);
			return super.onTouchEvent(ev);
		}
	}
	
	@TargetApi(5)
	private static class MultiTouchHandler extends SingleTouchHandler {
		private int activePointerId = MotionEvent.INVALID_POINTER_ID;
		/**
		 * The pointer id stays stable for a finger's whole touch, but its index can shift as other
		 * fingers lift, so the index is looked up again on each event at the end of onTouchEvent.
		 */
		private int activePointerIndex = 0;

		public MultiTouchHandler(final Context context) {
			super(context);
		}

		@Override
		float getX(MotionEvent e) {
			// If findPointerIndex gave -1 because the tracked id is not in this event, the indexed
			// read throws and the catch falls back to the first pointer's coordinate.
			try {
				return e.getX(activePointerIndex);
			} catch (Exception e1) {
				return e.getX();
			}
		}

		@Override
		float getY(MotionEvent e) {
			try {
				return e.getY(activePointerIndex);
			} catch (Exception e1) {
				return e.getY();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			final int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Get the id of the first pointer and store it away
				activePointerId = ev.getPointerId(0);
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// Extract the index of the pointer that left the touch sensor
				final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = ev.getPointerId(pointerIndex);

				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new active
					// pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = ev.getPointerId(newPointerIndex);
					lastX = ev.getX(newPointerIndex);
					lastY = ev.getY(newPointerIndex);
				}
				break;
			}

			// After UP or CANCEL the id is invalid, so this falls back to the index of pointer id
			// 0.
			activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
			return super.onTouchEvent(ev);
		}
	}
	
	private static class SingleTouchHandler extends TouchHandler {
		final float minFlingVelocity;
		final float touchSlop;
		float lastX, lastY;

		private VelocityTracker velocityTracker;
		private boolean dragging;

		public SingleTouchHandler(Context context) {
			final ViewConfiguration configuration = ViewConfiguration.get(context);
			minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
			touchSlop = configuration.getScaledTouchSlop();
		}

		float getX(MotionEvent e) {
			return e.getX();
		}

		float getY(MotionEvent e) {
			return e.getY();
		}

		@Override
		public boolean isInProgress() {
			return false;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// The switch uses the raw action code, so pointer down and up events have no case here
			// and are ignored by this layer.
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(ev);

				lastX = getX(ev);
				lastY = getY(ev);

				dragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// While not yet dragging, lastX/lastY stay at the touch-down point, so dx and dy
				// measure total travel since the finger went down rather than per-event movement.
				final float x = getX(ev);
				final float y = getY(ev);
				final float dx = x - lastX, dy = y - lastY;

				if (!dragging) {
					// Use Pythagoras to see if drag length is larger than
					// touch slop
					dragging = (float) Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}

				if (dragging) {
					listener.onDrag(dx, dy);
					
					lastX = x;
					lastY = y;

					// The tracker exists only between a DOWN and the next UP or CANCEL, so a MOVE
					// without a prior DOWN skips it.
					if (null != velocityTracker) {
						velocityTracker.addMovement(ev);
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				// Recycle Velocity Tracker
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;

			case MotionEvent.ACTION_UP:
				if (dragging) {
					if (null != velocityTracker) {					
						lastX = getX(ev);
						lastY = getY(ev);
						
						// Compute velocity in pixels per second
						velocityTracker.addMovement(ev);
						// Units of 1000 make the velocity pixels per second.
						velocityTracker.computeCurrentVelocity(1000);

						final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
						// Only the faster axis must reach the minimum. Example: vX -30 and vY 200
						// with a minimum of 50 fire a fling because 200 >= 50.
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
							// Velocity is passed negated, so a finger moving right at 800 px/s
							// reports -800 for X.
							listener.onFling(lastX, lastY, -vX, -vY);
						}
					}
				}

				// Recycle Velocity Tracker
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
			// Always returns true, whatever the action.
			return true;
		}
	}

	public interface GestureListener {
		void onDrag(float dx, float dy);

		void onFling(float startX, float startY, float velocityX, float velocityY);
		
		void onScale(float scaleFactor, float focusX, float focusY);
	}
}
