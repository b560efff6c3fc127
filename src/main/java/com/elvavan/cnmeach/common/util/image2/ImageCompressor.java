/*
 * Turns a source image file into a resized JPEG at the output path. compress decodes a subsampled
 * copy, rotates it by the EXIF orientation and scales it to the ImageParams width and height. It
 * then saves the result at quality 75 and returns the output path, or null if decoding failed.
 * decodeScaled stores the content resolver and output Uri in static fields that saveToFile then
 * reads, so the two must run in that order within one compress call.
 */
package com.elvavan.cnmeach.common.util.image2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.BitmapUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCompressor {
	
	private static ContentResolver resolver;
	
	private static Uri outputUri = null;
	
	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other tag value, an empty path
	 * or a read error gives 0.
	 */
	private static int readExifRotation(String path) {
		int rotate = 0;
		
		if (path == null || path.length() == 0) {
			return rotate;
		}
		
		try {
			ExifInterface exif = new ExifInterface(path);
			int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (o) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			default:
				break;
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return rotate;
	}
	
	private static Bitmap decodeScaled(ImageParams params) {
		
		Bitmap b = null;
		
		resolver = App.ctx.getContentResolver();
		
		Uri srcUri = toUri(params.getSourcePath());
		
		try {
			
			outputUri = toUri(params.getOutputPath());
			
			InputStream fis = resolver.openInputStream(srcUri);
			
			BitmapFactory.Options o = new BitmapFactory.Options();
			// This first pass reads only the dimensions, so the stream is opened a second time for
			// the real decode.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			// sample down to a power of two so the longer side is about 1024 pixels
			int scale = 1;
			if (o.outHeight > 1024 || o.outWidth > 1024) {
				// Rounds the base-2 log of the longest side divided by 1024, then raises 2 to that
				// power. For 3000 px, 1024/3000 ≈ 0.34, the log ratio ≈ 1.55 rounds to 2, so scale
				// is 4 and the decoded side is about 750 px. For 1500 px, scale is 2.
				scale = (int) Math.pow(
						2,
						(int) Math.round(Math.log(1024 / (double) Math.max(
								o.outHeight, o.outWidth))
								/ Math.log(0.5)));
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			fis = resolver.openInputStream(srcUri);
			b = BitmapFactory.decodeStream(fis, null, o2);

			// rotate
			int rotate = readExifRotation(params.getSourcePath());
			if (rotate > 0) {
				Matrix matrix = new Matrix();
				matrix.preRotate(rotate);
				try {
					// If the rotation fails the image is dropped entirely, and compress returns
					// null.
					b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
				} catch (Exception e) {
					e.printStackTrace();
					b = null;
				}
				
			}

			fis.close();
		} catch (FileNotFoundException e) {
			b = null;
		} catch (IOException e) {
			b = null;
		}

		return b;
	}
	
	private static Uri toUri(String path) {
		return Uri.fromFile(new File(path));
	}
	
	private static String saveToFile(Bitmap b) {
		String path = null;

		if (outputUri != null) {

			OutputStream fos = null;
			try {
				fos = resolver.openOutputStream(outputUri);
				if (fos != null) {
					b.compress(Bitmap.CompressFormat.JPEG, 75, fos);
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				BitmapUtil.closeSilently(fos);
			}

			path = outputUri.getPath();
		}

		// The bitmap is recycled on every path, so callers must not use it afterwards.
		b.recycle();

		return path;
	}
	
	public static String compress(ImageParams params) {
		
		Bitmap b = decodeScaled(params);
		
		if (b == null) {
			return null;
		}
		
		// scale to the requested size
		
		Bitmap newImage = null;
		Matrix matrix = new Matrix();
		
		newImage = BitmapUtil.scaleBitmap(matrix, b, params.getWidth(), params.getHeight(), true);
		// scaleBitmap can return the same object it was given, and recycling it then would destroy
		// the image that is about to be saved.
		if (b != newImage) {
			b.recycle();
		}
		
		// save image
		
		String newImagePath = saveToFile(newImage);
		
		return newImagePath;
	}
	
}
