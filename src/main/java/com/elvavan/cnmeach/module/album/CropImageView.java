/*
 * Image view that draws HighlightView crop boxes over the image and keeps each box's matrix in
 * step with the image matrix on layout, zoom and pan. onTouchEvent works in two modes chosen by
 * CropImage.selectMode. In select mode, touches move focus between boxes, and lifting the finger
 * makes the focused box CropImage.selectedHighlight and hides the rest. Otherwise a down on a box
 * starts moving or resizing it, each move feeds the finger delta to handleMotion, and lifting
 * zooms to the box. zoomToHighlight and keepInView zoom and pan so the edited box stays in view,
 * and the hosting Context must be CropImage because onTouchEvent casts it.
 */
package com.elvavan.cnmeach.module.album;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elvavan.cnmeach.common.view.HighlightView;
import com.elvavan.cnmeach.common.view.ImageViewTouchBase;

import java.util.ArrayList;

class CropImageView extends ImageViewTouchBase {

	/**
	 * Searched in order by touch handling, so where boxes overlap the earliest added box wins the
	 * hit.
	 */
	ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
	HighlightView activeView = null;
	/**
	 * Last touch position, updated after every move so handleMotion receives incremental deltas
	 * rather than totals.
	 */
	float downX;
	float downY;
	/**
	 * Edge code from getHit at the down event, reused for every following move of the same
	 * gesture.
	 */
	int hitType;
	private Context context;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	};

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Box matrices are copied from the image matrix only once a bitmap is shown, and a focused
		// box is zoomed to again after layout changes.
		if (bitmapDisplayed.getBitmap() != null) {
			for (HighlightView hv : highlightViews) {
				hv.mMatrix.set(getImageMatrix());
				hv.invalidate();
				if (hv.mIsFocused) {
					zoomToHighlight(hv);
				}
			}
		}
	}

	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);

		for (HighlightView hv : highlightViews) {
			hv.mMatrix.set(getImageMatrix());
			hv.invalidate();
		}
	}

	@Override
	protected void postTranslate(float dx, float dy) {
		super.postTranslate(dx, dy);
		
		for (int i = 0; i < highlightViews.size(); i++) {
			HighlightView hv = highlightViews.get(i);
			// Applying the same translation keeps each box aligned with the image without
			// recomputing its matrix.
			hv.mMatrix.postTranslate(dx, dy);
			hv.invalidate();
		}
	}

	/**
	 * Clears focus on every box, then focuses only the first box under the finger, so at most one
	 * box ends up focused.
	 */
	private void handleTouchFocus(MotionEvent event) {
		for (int i = 0; i < highlightViews.size(); i++) {
			HighlightView hv = highlightViews.get(i);
			hv.setFocus(false);
			hv.invalidate();
		}

		// focus the first highlight view that was hit (1 means no hit)
		for (int i = 0; i < highlightViews.size(); i++) {
			HighlightView hv = highlightViews.get(i);
			int edge = hv.getHit(event.getX(), event.getY());
			if (edge != 1) {
				if (!hv.hasFocus()) {
					hv.setFocus(true);
					hv.invalidate();
				}
				break;
			}
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CropImage cropImage = (CropImage) context;
		// Once cropping has begun, returning false stops this view from taking part in the
		// gesture.
		if (cropImage.cropDone)
			return false;

		int i;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (cropImage.selectMode) {
				handleTouchFocus(event);
			} else {
				for (i = 0; i < highlightViews.size(); i++) {
					HighlightView hv = highlightViews.get(i);
					int edge = hv.getHit(event.getX(), event.getY());
					if (edge != 1) {
						hitType = edge;
						activeView = hv;
						downX = event.getX();
						downY = event.getY();
						// 32 is a hit inside the rectangle
						activeView.setMode((edge == 32) ? HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (cropImage.selectMode) {
				for (i = 0; i < highlightViews.size(); i++) {
					HighlightView hv = highlightViews.get(i);
					if (hv.hasFocus()) {
						cropImage.selectedHighlight = hv;
						for (int j = 0; j < highlightViews.size(); j++) {
							if (j != i) {
								highlightViews.get(j).setHidden(true);
							}
						}
						zoomToHighlight(hv);
						((CropImage) context).selectMode = false;
						return true;
					}
				}
			} else if (activeView != null) {
				zoomToHighlight(activeView);
				activeView.setMode(HighlightView.ModifyMode.None);
			}
			activeView = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (cropImage.selectMode) {
				handleTouchFocus(event);
			} else if (activeView != null) {
				activeView.handleMotion(hitType, event.getX() - downX, event.getY() - downY);
				downX = event.getX();
				downY = event.getY();

				keepInView(activeView);
			}
			break;
		default:
			break;
		}

		// After the gesture is handled, lifting re-centers the image, and moving does so only
		// while the image is at scale 1.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			center(true, true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (getScale() == 1F) {
				center(true, true);
			}
			break;
		}

		return true;
	}

	/**
	 * Computes how far the drawn box sticks out past each side of the view and passes one
	 * horizontal and one vertical offset to panBy. E.g. a box left at -20 with viewLeft 0 gives
	 * t_left 20. A right-side overflow is used only when the left side needs no correction, and
	 * the same holds for bottom versus top.
	 */
	private void keepInView(HighlightView hv) {
		Rect viewCropRect = hv.mDrawRect;
		// if cropping rectangle is outside the screen view, move the crop view to the inside of the screen views

		int t_left = Math.max(0, viewLeft - viewCropRect.left);
		int t_right = Math.min(0, viewRight - viewCropRect.right);
		int t_top = Math.max(0, viewTop - viewCropRect.top);
		int t_bottom = Math.min(0, viewBottom - viewCropRect.bottom);

		if (t_left == 0) {
			t_left = t_right;
		}
		if (t_top == 0) {
			t_top = t_bottom;
		}
		if (t_left != 0 || t_top != 0) {
			panBy(t_left, t_top);
		}
	}

	/**
	 * Targets a scale at which the box takes about 60 percent of the view along its tighter
	 * dimension, never below 1. E.g. a 480x800 view with a 240x200 box at scale 1 gives ratios 1.2
	 * and 2.4, hence 1.2. The change of 0.2/1.2, about 17 percent, passes the 10 percent check, so
	 * the zoom is animated around the box center.
	 */
	private void zoomToHighlight(HighlightView hv) {
		Rect viewCropRect = hv.mDrawRect;
		float widthRatio = viewCropRect.width();
		float heightRatio = viewCropRect.height();

		float minRatio = 1F;
		float currentWidthRatio = getWidth() / widthRatio;
		float currentHeightRatio = getHeight() / heightRatio;

		int multiple = 60;

		// this makes the cropping rectangle always within some range of the screen
		currentWidthRatio *= (multiple / 100F);
		currentHeightRatio *= (multiple / 100F);

		float zoomScale = getScale() * Math.min(currentWidthRatio, currentHeightRatio);

		// never zoom below 1
		zoomScale = Math.max(minRatio, zoomScale);

		// only zoom when the scale differs by more than 10 percent
		if (Math.abs(zoomScale - getScale()) / zoomScale > 0.1) {
			float[] coordinates = new float[] { hv.mCropRect.centerX(), hv.mCropRect.centerY() };
			// mCropRect is in image coordinates, so its center is mapped through the image matrix
			// to get the on-screen zoom focus.
			getImageMatrix().mapPoints(coordinates);
			animateZoomTo(zoomScale, coordinates[0], coordinates[1], 300F);
		}

		keepInView(hv);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// An exception from the base draw or from a box is printed instead of propagating out of
		// onDraw.
		try {
			super.onDraw(canvas);

			for (int i = 0; i < highlightViews.size(); i++) {
				highlightViews.get(i).draw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void add(HighlightView hv) {
		highlightViews.add(hv);
		invalidate();
	}
}
