/*
 * Returns CropImage to its state before any crop. The rectangles, the selection, select mode and
 * the done flag are cleared together, then the view is redrawn without them.
 */
package com.elvavan.cnmeach.module.album;

/** Drops the crop rectangles so that a new crop can be chosen. */
class ResetCropRunnable implements Runnable {
	final CropImage activity;

	ResetCropRunnable(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cropImageView.highlightViews.clear();
		activity.selectedHighlight = null;
		activity.selectMode = false;
		activity.cropDone = false;
		activity.cropImageView.invalidate();
	}
}
