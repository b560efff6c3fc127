/*
 * Lets the user pick a rectangular or circular region of an image and returns it, either as a
 * bitmap inside the result intent or compressed to a file. onCreate reads the crop settings from
 * the intent extras. It then loads the source either from a local path through decodeSampledBitmap
 * (downsample, EXIF rotation, enlargement) or from a URL through the universal image loader, and
 * displayImage hands it to CropImageView before running FaceDetectionRunnable as a background job.
 * The save button calls cropAndFinish, which copies the highlighted rect out of sourceBitmap,
 * optionally masks it to a circle and fits it to outputX by outputY. It then returns the result
 * inline or writes it through saveBitmap on a background job. The fields cropDone, selectMode and
 * selectedHighlight are shared with CropImageView, which reads or sets them while handling
 * touches.
 */
package com.elvavan.cnmeach.module.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.MonitoredActivity;
import com.elvavan.cnmeach.common.util.BitmapUtil;
import com.elvavan.cnmeach.common.util.ImageUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.view.BitmapManager;
import com.elvavan.cnmeach.common.view.HighlightView;
import com.elvavan.cnmeach.common.view.IImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImage extends MonitoredActivity {

	/**
	 * Image being cropped; cropAndFinish uses the crop rect directly as a source rect into this
	 * bitmap, so that rect is in its pixel coordinates, and onDestroy recycles it.
	 */
	Bitmap sourceBitmap;
	/**
	 * CropImageView sets this when a box is chosen in select mode; cropAndFinish does nothing
	 * while it is null.
	 */
	HighlightView selectedHighlight;
	CropImageView cropImageView;
	private ContentResolver contentResolver;

	private Bitmap resultBitmap;
	/**
	 * Enabled by any non-null "circleCrop" extra; it makes the result ARGB_8888 so the area
	 * outside the circle can be cleared to transparent.
	 */
	boolean circleCrop = false;

	private String imagePath;
	private Uri sourceUri = null;

	int aspectX;
	int aspectY;
	/**
	 * Requested output size; when both are nonzero cropAndFinish resizes the crop to it, and
	 * decodeSampledBitmap enlarges images smaller than it on both sides.
	 */
	int outputX;
	int outputY;
	private boolean scale;
	private boolean scaleUpIfNeeded = true;
	IImage image;

	/**
	 * Read by CropImageView.onTouchEvent: in select mode touches move focus between boxes instead
	 * of editing one.
	 */
	boolean selectMode;
	/**
	 * Set at the start of cropAndFinish so a second save tap does nothing, and CropImageView
	 * ignores touches once it is true.
	 */
	boolean cropDone;
	private Uri saveUri = null;
	private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

	final Handler handler = new Handler();
	boolean enabled = true;

	/**
	 * Passed to BitmapManager.cancelDecoding in onPause.
	 */
	private final BitmapManager.BitmapRequest bitmapRequest = new BitmapManager.BitmapRequest();

	private int sampleSize = 1;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		contentResolver = getContentResolver();

		App.registerActivity(this, "CropImage");

		setContentRes(R.layout.cropimage);

		cropImageView = (CropImageView) findViewById(R.id.image);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		findViewById(R.id.discard).setOnClickListener(new DiscardClickListener(this));

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cropAndFinish();
			}
		});

		showStorageToast(this);

		Bundle extras = getIntent().getExtras();

		// Without extras nothing is loaded and the view stays empty.
		if (extras != null) {

			if (extras.getString("circleCrop") != null) {
				circleCrop = true;
				aspectX = 1;
				aspectY = 1;
			}
			imagePath = extras.getString("image-path");
			saveUri = toUri(extras.getString("save_path"));
			isBitmapFromNet = extras.getBoolean("isBitmapFromNet");
			imageDownloadUrl = extras.getString("imageDownloadUrl");
			sourceUri = toUri(imagePath);

			aspectX = extras.getInt("aspectX");
			aspectY = extras.getInt("aspectY");
			outputX = extras.getInt("outputX");
			outputY = extras.getInt("outputY");

			scale = extras.getBoolean("scale", true);
			scaleUpIfNeeded = extras.getBoolean("scaleUpIfNeeded", true);
			// On this path the bitmap arrives later in onLoadingComplete, and a null image or a
			// failed load finishes the activity.
			if (isBitmapFromNet) {
				imageLoader.displayImage(imageDownloadUrl, cropImageView, new SimpleImageLoadingListener() {
					public void onLoadingStarted(String imageUri, android.view.View view) {
					};

					public void onLoadingComplete(String imageUri, android.view.View view, android.graphics.Bitmap loadedImage) {
						sourceBitmap = loadedImage;
						if (sourceBitmap == null) {
							finish();
						} else {
							displayImage();
						}
					};

					public void onLoadingFailed(String imageUri, android.view.View view, FailReason failReason) {
						finish();
					};
				});
			} else {

				sourceBitmap = decodeSampledBitmap(imagePath);
				if (sourceBitmap == null) {
					finish();
					return;
				} else {
					displayImage();
				}
			}

		}

	}

	/**
	 * Returns null for a null path, otherwise a file Uri for it, which decodeSampledBitmap opens
	 * through the ContentResolver.
	 */
	private Uri toUri(String path) {
		if (path == null) {
			return null;
		}
		File file = new File(path);

		return Uri.fromFile(file);
	}

	@Override
	protected void onResume() {
		setupView(findViewById(R.id.image));
		super.onResume();
	}

	// Read the exif to find the 'Orientation' attribute.
	private int readExifRotation(String path) {
		int orientation = 0;
		if (path == null || path.length() == 0) {
			return orientation;
		}
		// Read the rotated degree.

		try {
			ExifInterface exif = new ExifInterface(path);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				orientation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				orientation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				orientation = 270;
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return orientation;
	}

	/**
	 * Decodes the file twice, first for its size and then with a power-of-two sample size. It then
	 * rotates the result by the EXIF angle and enlarges it when it is smaller than the requested
	 * output, returning null on any failure so onCreate finishes.
	 */
	private Bitmap decodeSampledBitmap(String filePathName) {

		Uri uri = null;
		uri = toUri(filePathName);
		if (uri == null) {
			return null;
		}
		InputStream inputStream = null;
		Bitmap sampledBitmap = null;

		try {
			inputStream = contentResolver.openInputStream(uri);
			BitmapFactory.Options externalDecodeBoundOptions = new BitmapFactory.Options();
			externalDecodeBoundOptions.inJustDecodeBounds = true;
			// A bounds-only decode returns no bitmap but fills outWidth and outHeight, and it
			// consumes the stream, which is why the file is opened again for the real decode.
			BitmapFactory.decodeStream(inputStream, null, externalDecodeBoundOptions);
			inputStream.close();

			// Get the size of the origin picture.
			int width = externalDecodeBoundOptions.outWidth;
			int height = externalDecodeBoundOptions.outHeight;

			// Downsample by a power of two so that the longer side is about 1024 pixels.
			int inSampleSize = 1;
			if (height > 1024 || width > 1024) {
				// This rounds log2 of longest side over 1024; e.g. a longest side of 3000 gives
				// log2(2.93) about 1.55, rounded to 2, so the sample size is 4 and the side
				// becomes 750, while 1500 gives 0.55, rounded to 1, so the sample size is 2.
				inSampleSize = (int) Math.pow(2d, (int) Math.round(Math.log(1024d / Math.max(height, width)) / Math.log(0.5d)));
			}

			BitmapFactory.Options finalOptions = new BitmapFactory.Options();
			finalOptions.inSampleSize = inSampleSize;

			inputStream = contentResolver.openInputStream(uri);
			sampledBitmap = BitmapFactory.decodeStream(inputStream, null, finalOptions);

			// Rotate the picture based on the orientation attribute in the exif.
			int oritationAngle = readExifRotation(filePathName);
			if (oritationAngle > 0) {
				// create a matrix for the manipulation
				Matrix matrix = new Matrix();
				// rotate the rotationAngle degrees
				matrix.preRotate(oritationAngle);
				// recreate the new Bitmap
				try {
					// A 90 or 270 degree rotation swaps width and height; filtering is on because
					// the pixels are resampled.
					sampledBitmap = Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.getWidth(), sampledBitmap.getHeight(), matrix, true);
				} catch (Exception e) {
					e.printStackTrace();
					sampledBitmap = null;
				}
			}
			if (sampledBitmap == null) {
				// Decoding or rotating the picture failed.
				ToastManager.getInstance().showCenterToast(getString(R.string.TxtThisImageError));
				inputStream.close();
				return null;
			} else if (sampledBitmap.getWidth() > 0 && sampledBitmap.getHeight() > 0 && sampledBitmap.getWidth() < outputX
					&& sampledBitmap.getHeight() < outputY) {

				// Enlarge pictures smaller than the requested output size.
				try {
					// Integer division makes the enlargement a whole multiple of the larger ratio;
					// e.g. 200x150 for a 300x300 output gives ratios 1 and 2, so the bitmap
					// becomes 400x300.
					int dbWidth = outputX / sampledBitmap.getWidth();
					int dbHeight = outputY / sampledBitmap.getHeight();
					int times = Math.max(dbWidth, dbHeight);
					sampledBitmap = BitmapUtil.zoomBitmap(sampledBitmap, sampledBitmap.getWidth() * times, sampledBitmap.getHeight() * times);
				} catch (Exception e) {
					e.printStackTrace();
					sampledBitmap = null;
				}
			}

			inputStream.close();
		} catch (IOException e) {
			// Any IO failure while opening, decoding or closing yields null.
			return null;
		}
		return sampledBitmap;
	}
	
	final void displayImage() {
		
		// Also reached from the asynchronous load callback, so a bitmap that arrives after
		// finishing is not shown.
		if (isFinishing()) {
			return;  
		}
		
		cropImageView.setImageBitmapResetBase(sourceBitmap, true);
		ImageUtil.startBackgroundJob(this, null, getString(R.string.string_loadging_tips), new FaceDetectionRunnable(this), handler);
	}

	Runnable cancelRunnable = new ResetCropRunnable(this);

	final void cropAndFinish() {

		// selectedHighlight stays null until a box exists, so an early tap is ignored rather than
		// consumed.
		if (cropDone || selectedHighlight == null) {
			return;
		}

		cropDone = true;

		Rect r = selectedHighlight.getCropRect();

		int width = r.width();
		int height = r.height();

		// RGB_565 has no alpha channel, so only circle crops need ARGB_8888 to hold transparent
		// corners.
		resultBitmap = Bitmap.createBitmap(width, height, circleCrop ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

		{
			Canvas canvas = new Canvas(resultBitmap);
			Rect dstRect = new Rect(0, 0, width, height);
			canvas.drawBitmap(sourceBitmap, r, dstRect, null);
		}

		if (circleCrop) {
			// Bitmaps are inherently rectangular but we want to return
			// something that's basically a circle. So we fill in the
			// area around the circle with alpha. Note the all important
			// PorterDuff.Mode.CLEAR.
			Canvas c = new Canvas(resultBitmap);
			Path p = new Path();
			// The radius is half the width, so the circle fills the rect only when the crop is
			// square as circle mode's 1:1 aspect intends; the DIFFERENCE clip limits the clear to
			// the area outside the circle.
			p.addCircle(width / 2F, height / 2F, width / 2F, Path.Direction.CW);
			c.clipPath(p, Region.Op.DIFFERENCE);
			c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		}

		/* If the output is required to a specific size, create an new image
		 * with the cropped image in the center and the extra space filled. */
		if (outputX != 0 && outputY != 0) {

			if (scale) {
				/* Scale the image to the required dimensions */
				Bitmap old = resultBitmap;
				resultBitmap = ImageUtil.transform(new Matrix(), resultBitmap, outputX, outputY, scaleUpIfNeeded);
				// The old bitmap is recycled only when transform returned a new object, since
				// recycling the returned one would destroy the result.
				if (old != resultBitmap) {
					old.recycle();
				}
			} else {

				/* Don't scale the image crop it to the size requested. Create
				 * an new image with the cropped image in the center and the
				 * extra space filled. */

				// Don't scale the image but instead fill it so it's the
				// required dimension
				Bitmap b = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(b);

				Rect srcRect = selectedHighlight.getCropRect();
				Rect dstRect = new Rect(0, 0, outputX, outputY);

				// E.g. a 400x300 crop into a 200x200 output gives dx 100 and dy 50, so the source
				// shrinks to its central 200x200; a 100x100 crop gives dx -50, so the destination
				// shrinks to a centered 100x100 and the rest of b keeps its initial pixels.
				int dx = (srcRect.width() - dstRect.width()) / 2;
				int dy = (srcRect.height() - dstRect.height()) / 2;

				/* If the srcRect is too big, use the center part of it. */
				srcRect.inset(Math.max(0, dx), Math.max(0, dy));

				/* If the dstRect is too big, use the center part of it. */
				dstRect.inset(Math.max(0, -dx), Math.max(0, -dy));

				/* Draw the cropped bitmap in the center */
				canvas.drawBitmap(sourceBitmap, srcRect, dstRect, null);

				/* Set the cropped bitmap as the new bitmap */
				resultBitmap.recycle();
				resultBitmap = b;
			}
		}

		/* Return the bitmap inline when the caller asked for the data,
		 * otherwise save it to the save uri. */
		Bundle extras = getIntent().getExtras();
		// A "data" parcelable or a true "return-data" selects the inline reply, which finishes
		// immediately; otherwise the file write runs as a background job.
		if (extras != null && (extras.getParcelable("data") != null || extras.getBoolean("return-data"))) {

			Bundle myExtras = new Bundle();
			myExtras.putParcelable("data", resultBitmap);

			setResult(RESULT_OK, new Intent().setAction("inline-data").putExtras(myExtras));
			finish();
			return;
		} else {
			// Final copy so the anonymous Runnable captures the bitmap at this moment.
			final Bitmap b = resultBitmap;
			ImageUtil.startBackgroundJob(this, null, getString(R.string.string_processing_pic), new Runnable() {

				public void run() {
					saveBitmap(b);
				}
			}, handler);
		}

	}

	/**
	 * Writes the crop at quality 100 to saveUri and sets RESULT_OK with an intent whose action is
	 * the save path, even when the write threw. With a null saveUri no result is set, so the
	 * caller gets the Activity default. The bitmap is recycled and the activity finished in both
	 * cases.
	 */
	private void saveBitmap(final Bitmap croppedImage) {
		if (saveUri != null) {

			OutputStream outputStream = null;
			try {
				outputStream = contentResolver.openOutputStream(saveUri);
				if (outputStream != null) {
					croppedImage.compress(outputFormat, 100, outputStream);
				}
			} catch (IOException ex) {
				// a failed write is ignored
			} finally {
				ImageUtil.closeSilently(outputStream);
			}
			Bundle extras = new Bundle();

			setResult(RESULT_OK, new Intent(saveUri.getPath()).putExtras(extras));
		}

		croppedImage.recycle();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any decode registered under bitmapRequest once the activity leaves the foreground.
		BitmapManager.getInstance().cancelDecoding(bitmapRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (sourceBitmap != null) {
			sourceBitmap.recycle();
		}
		if (resultBitmap != null) {
			resultBitmap.recycle();
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	private boolean isBitmapFromNet;
	private String imageDownloadUrl = "";

	public static void showStorageToast(Activity activity) {
		showStorageToast(activity, calculatePicturesRemaining());
	}

	/**
	 * NO_STORAGE_ERROR shows a card state message; every other value below 1, including
	 * CANNOT_STAT_ERROR, shows the low-space message, and a value of 1 or more shows nothing.
	 */
	public static void showStorageToast(Activity activity, int remaining) {
		String noStorageText = null;

		if (remaining == NO_STORAGE_ERROR) {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_CHECKING.equals(state)) {
				noStorageText = "Preparing card";
			} else {
				noStorageText = "No storage card";
			}
		} else if (remaining < 1) {
			noStorageText = "Not enough space";
		}

		if (noStorageText != null) {
			Toast.makeText(activity, noStorageText, 5000).show();
		}
	}

	public static final int NO_STORAGE_ERROR = -1;
	public static final int CANNOT_STAT_ERROR = -2;

	/**
	 * Divides the free bytes of external storage by a fixed 400000 and truncates, so 2,000,000
	 * free bytes give 5; any exception gives CANNOT_STAT_ERROR, and this method never returns
	 * NO_STORAGE_ERROR itself.
	 */
	public static int calculatePicturesRemaining() {
		try {
			String storageDirectory = "";
			storageDirectory = Environment.getExternalStorageDirectory().toString();

			StatFs stat = new StatFs(storageDirectory);
			float remaining = ((float) stat.getAvailableBlocks() * (float) stat.getBlockSize()) / (400000F);

			return (int) remaining;
		} catch (Exception ex) {
			return CANNOT_STAT_ERROR;
		}
	}
}
