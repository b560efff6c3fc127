/*
 * Splits the work between the calling thread and the UI thread. run() reads the image matrix,
 * detects faces on a shrunk RGB_565 copy, then posts the step that adds HighlightViews and sets
 * selectMode and selectedHighlight. The fields faces, faceCount, scale and imageMatrix carry the
 * results from the first step to the second.
 */
package com.elvavan.cnmeach.module.album;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.elvavan.cnmeach.common.view.HighlightView;

/**
 * Runs in the background once the picture shows: looks for up to three faces on a copy at most
 * 256 pixels wide, then on the UI thread puts a crop rectangle around each face, or one centred
 * rectangle of four fifths of the shorter side when none is found. With several faces the user
 * picks one first (selectMode); a single rectangle is selected at once.
 */
class FaceDetectionRunnable implements Runnable {
	private static final int MAX_FACES = 3;
	final CropImage activity;
	private final FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
	private int faceCount;
	private float scale = 1F;
	private Matrix imageMatrix;

	FaceDetectionRunnable(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		imageMatrix = activity.cropImageView.getImageMatrix();
		Bitmap source = activity.sourceBitmap;
		if (source != null && !source.isRecycled()) {
			if (source.getWidth() > 256) {
				scale = 256F / source.getWidth();
			}
			// FaceDetector needs an even width, so the low bit is cleared. For example, a 1000×600
			// source gets scale 0.256 and a 256×154 copy, while a source up to 256 wide keeps
			// scale 1.
			int width = Math.max(2, Math.round(source.getWidth() * scale) & ~1);
			int height = Math.max(1, Math.round(source.getHeight() * scale));
			// FaceDetector only accepts RGB_565 bitmaps, hence the copy.
			Bitmap faceBitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.RGB_565, false);
			faceCount = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(), MAX_FACES).findFaces(faceBitmap, faces);
			faceBitmap.recycle();
		}
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.selectMode = faceCount > 1;
				if (faceCount > 0) {
					for (int i = 0; i < faceCount; i++) {
						addFace(faces[i]);
					}
				} else {
					addDefault();
				}
				activity.cropImageView.invalidate();
				// A single rectangle, whether the only face or the default, gets focus at once;
				// with several, none is focused until the user picks one.
				if (activity.cropImageView.highlightViews.size() == 1) {
					activity.selectedHighlight = activity.cropImageView.highlightViews.get(0);
					activity.selectedHighlight.setFocus(true);
				}
			}
		});
	}

	private boolean keepsAspect() {
		return activity.aspectX != 0 && activity.aspectY != 0;
	}

	private void addFace(FaceDetector.Face face) {
		PointF mid = new PointF();
		face.getMidPoint(mid);
		// Detector coordinates are in the shrunk copy, so dividing by scale maps them back to the
		// source. The negative inset below then grows a square around the eye midpoint, with a
		// half-side of twice the eye distance.
		float radius = face.eyesDistance() / scale * 2;
		float x = mid.x / scale;
		float y = mid.y / scale;
		Bitmap bitmap = activity.sourceBitmap;
		RectF faceRect = new RectF(x, y, x, y);
		faceRect.inset(-radius, -radius);
		// When an edge leaves the bitmap, the rectangle shrinks by the overflow on every side,
		// keeping its centre. For example, left at -20 insets by 20, which moves left to 0 and
		// right in by 20.
		if (faceRect.left < 0) {
			faceRect.inset(-faceRect.left, -faceRect.left);
		}
		if (faceRect.top < 0) {
			faceRect.inset(-faceRect.top, -faceRect.top);
		}
		if (faceRect.right > bitmap.getWidth()) {
			faceRect.inset(faceRect.right - bitmap.getWidth(), faceRect.right - bitmap.getWidth());
		}
		if (faceRect.bottom > bitmap.getHeight()) {
			faceRect.inset(faceRect.bottom - bitmap.getHeight(), faceRect.bottom - bitmap.getHeight());
		}
		HighlightView hv = new HighlightView(activity.cropImageView);
		hv.setup(imageMatrix, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), faceRect, keepsAspect());
		activity.cropImageView.add(hv);
	}

	private void addDefault() {
		int width = activity.sourceBitmap.getWidth();
		int height = activity.sourceBitmap.getHeight();
		// Takes four fifths of the shorter side, then narrows one side to the aspect. For example,
		// 1000×800 with aspect 4:3 gives 640 wide and 640*3/4 = 480 tall, placed at (180, 160).
		int cropWidth = Math.min(width, height) * 4 / 5;
		int cropHeight = cropWidth;
		if (keepsAspect()) {
			if (activity.aspectX > activity.aspectY) {
				cropHeight = cropWidth * activity.aspectY / activity.aspectX;
			} else {
				cropWidth = cropHeight * activity.aspectX / activity.aspectY;
			}
		}
		int x = (width - cropWidth) / 2;
		int y = (height - cropHeight) / 2;
		HighlightView hv = new HighlightView(activity.cropImageView);
		hv.setup(imageMatrix, new Rect(0, 0, width, height), new RectF(x, y, x + cropWidth, y + cropHeight), keepsAspect());
		activity.cropImageView.add(hv);
	}
}
