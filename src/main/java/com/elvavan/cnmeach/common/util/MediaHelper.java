/*
 * Static helpers that start media-related Android activities: photo-source dialogs, camera
 * capture, gallery picking, viewers for pictures, audio, video and a map location, and a
 * notification sound. Each dialog method builds either an AlertDialogUtil or an
 * AlertDialogCreator, depending on App.isUseNewDialog. It hands item clicks to a listener object
 * that receives the fromWhere tag and the activity. takePhoto keeps the capture target in the
 * static tempPhotoFile and tmpuri, so the result handler can find the image after the camera
 * returns.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;

import java.io.File;
import java.io.IOException;

public class MediaHelper {
	public final static int CUT_PHOTO_REQUEST_CODE = 7;
	public static String TEMP_TAKE_PHOTO_FILE_PATH = Environment.getExternalStorageDirectory()
        + File.separator + "talrera/Image/";
	private static File tempPhotoFile;
	public static Uri tmpuri = null;
	
	public static void photoDetail(final BaseActivity context) {
		// A bare null resolves to the two-argument overload, which shows the dialog with the
		// default pick-picture title.
		photoDetail(context, null);
	}

	/**
	 * The old dialog shows two items with cancel as its positive button. The new one lists cancel
	 * as a third item and also names a central button. The new branch sets no title, so the title
	 * argument only reaches the old dialog.
	 */
	public static void photoDetail(final BaseActivity context, String title, final String fromWhere) {
		if(!App.isUseNewDialog){
			final AlertDialogUtil dialog = new AlertDialogUtil(context, true, false, title, new String[] { App.ctx.getString(R.string.string_take_photo), App.ctx.getString(R.string.string_select_photo) });
			dialog.setItemListener(new PhotoUploadClickListener(dialog, fromWhere, context));
			dialog.setPostiveButtonName(App.ctx.getString(R.string.dialog_cancel));
			dialog.setPostiveButtonListener(new AlertDialogCloseListener(dialog));
			dialog.showDialog();
		} else {
			AlertDialogCreator dialog = AlertDialogCreator.createNoButtonWithListItemDialog(context, false, new String[] { App.ctx.getString(R.string.string_take_photo), App.ctx.getString(R.string.string_select_photo), App.ctx.getString(R.string.string_cancel)});
			dialog.setCentralButtonName(context.getString(R.string.dialog_cancel));
			dialog.setItemClickListener(new PhotoSourceListener(fromWhere, context));
			dialog.showDialog();
		}
	}
	
	public static void photoDetail(final BaseActivity context, final String fromWhere) {
		if(!App.isUseNewDialog){
			final AlertDialogUtil dialog = new AlertDialogUtil(context, true, false, App.ctx.getString(R.string.string_select_pic_title), new String[] { App.ctx.getString(R.string.string_take_photo), App.ctx.getString(R.string.string_select_photo) });
			dialog.setItemListener(new AlertPhotoSourceListener(dialog, fromWhere, context));
			dialog.setPostiveButtonName(App.ctx.getString(R.string.dialog_cancel));
			dialog.setPostiveButtonListener(new AlertCancelListener(dialog));
			dialog.showDialog();
		} else {
			AlertDialogCreator dialog = AlertDialogCreator.createNoButtonWithListItemDialog(context, false, new String[] { App.ctx.getString(R.string.string_take_photo), App.ctx.getString(R.string.string_select_photo), App.ctx.getString(R.string.string_cancel)});
			dialog.setTitle(context.getString(R.string.string_select_pic_title));
			dialog.setCentralButtonName(context.getString(R.string.dialog_cancel));
			dialog.setItemClickListener(new PhotoSourceSheetListener(fromWhere, context));
			dialog.showDialog();
		}
	}
	
	@SuppressWarnings("deprecation")
	public static void photoDetail(final BaseActivity context, final String fromWhere, boolean b) {
		if(!App.isUseNewDialog){
			final AlertDialogUtil dialog = new AlertDialogUtil(context, true, false, App.ctx.getString(R.string.enter_person_info_icon_protocol), new String[] { App.ctx.getString(R.string.string_take_photo), App.ctx.getString(R.string.string_select_photo) });
			dialog.setItemListener(new AlertPhotoSourceCheckedListener(dialog, fromWhere, context));
			dialog.setPostiveButtonName(App.ctx.getString(R.string.dialog_cancel));
			dialog.setPostiveButtonListener(new AlertOkListener(dialog));
			dialog.showDialog();
		} else {
			AlertDialogCreator dialog = AlertDialogCreator.createNoButtonWithListItemDialog(context, false, new String[] { App.ctx.getString(R.string.string_take_photo), App.ctx.getString(R.string.string_select_photo), App.ctx.getString(R.string.string_cancel)});
			dialog.setTitle(context.getString(R.string.enter_person_info_icon_protocol));
			dialog.setCentralButtonName(context.getString(R.string.dialog_cancel));
			dialog.setItemClickListener(new PhotoSourceDialogListener(dialog, fromWhere, context));
			dialog.showDialog();
		}
	}
	
	@SuppressWarnings("deprecation")
	public static void showReplaceVAuthAlert(final BaseActivity context, final int showLocation, final String photoPath,
	        String content) {
		if(!App.isUseNewDialog){
			final AlertDialogUtil dialog = new AlertDialogUtil(context, true, false, "", content);
			dialog.setPostiveButtonName(App.ctx.getString(R.string.dialog_accp));
			dialog.setPostiveButtonListener(new PhotoDialogClickListener(dialog, showLocation, photoPath, context));
			dialog.setNegativeButtonName(App.ctx.getString(R.string.dialog_cancel));
			dialog.setNegativeButtonListener(new AlertDismissListener(dialog));
			dialog.showDialog();
		} else {
			AlertDialogCreator dialog = AlertDialogCreator.createTwoButtonNormalDialog(context, false);
			dialog.setLeftButtonName(App.ctx.getString(R.string.dialog_accp));
			dialog.setLeftKeyListener(new PhotoPickAlertListener(dialog, showLocation, photoPath, context));
			dialog.setRightButtonName(App.ctx.getString(R.string.dialog_cancel));
			dialog.setMessage(content);
			dialog.showDialog();
		}
	}
	
	public static void takePhoto(Activity activity, int requestCode) {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File(TEMP_TAKE_PHOTO_FILE_PATH);

			if (!dir.exists()) {
				dir.mkdirs();
			}

			// The millisecond time is the prefix, and the empty suffix gives the file no
			// extension. If mkdirs could not create the directory, this throws and the empty catch
			// swallows it, so no camera is started.
			tempPhotoFile = File.createTempFile(System.currentTimeMillis() + "", "", dir);
			tmpuri = Uri.fromFile(tempPhotoFile);
			// With EXTRA_OUTPUT set, the camera app writes the full image to tmpuri instead of
			// returning a thumbnail in the result Intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpuri);
			if (null != activity) {
				activity.startActivityForResult(intent, requestCode);
			}
		} catch (Exception ex) {

		}
	}
	
	public static boolean sdcardExist() {
		// Only the fully mounted state counts; a read-only mount returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static void selectPicture(Activity activity, int requestCode) {
		try {
			Intent intent = null;
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			// Wrapping the intent in a chooser with a null title lets the user pick the gallery
			// app each time. The empty catch drops any failure silently.
			intent = Intent.createChooser(intent, null);
			if (null != activity) {
				activity.startActivityForResult(intent, requestCode);
			}
		} catch (Exception ex) {
		}
	}
	
	public static void showMapView(Activity activity, String jingdu, String weidu, String address) {
		// weidu is placed first after "loc:", because that slot is read as latitude. The values
		// are joined as plain text.
		Uri uri = Uri.parse("http://maps.google.com/maps?q=loc:" + weidu + "," + jingdu);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
	public static void playPicture(Context context, String path) {
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + path), "image/*");
		context.startActivity(intent);
	}
	
	public static void playAudio(Context context, String path) {
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + path), "audio/*");
		context.startActivity(intent);
	}
	
	public static void playVideo(Context context, String path) {
		Uri uri = Uri.parse("file://" + path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "video/*");
		context.startActivity(intent);
	}
	
	public static void playNotifaction(Context context) {
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		MediaPlayer mMediaPlayer = new MediaPlayer();
		try {
			mMediaPlayer.setDataSource(context, soundUri);
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// Plays only when the notification stream volume is above zero. prepare runs
			// synchronously on the calling thread.
			if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
				mMediaPlayer.prepare();
				mMediaPlayer.start();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
