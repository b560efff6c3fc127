/*
 * Fragment showing one remote photo in a MagicImageView, with download progress reported to a
 * shared listener. newInstance stores the URL and position in the arguments but keeps the listener
 * in a static field, so the listener from the latest call serves every instance. onActivityCreated
 * starts the load only when the host is a ViewLargerPic, turning the stored path into a full photo
 * URL. Loader callbacks hide the progress bar, and onDestroy cancels the pending load and drops
 * the drawable.
 */
package com.elvavan.cnmeach.module.album;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.common.view.magicimageview.MagicImageView;
import com.elvavan.cnmeach.common.view.magicimageview.MagicImageViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageDetailFragment extends Fragment implements NetworkedCacheableImageView.ImageLoadListener {
	private final String tag = "ViewLargerPic";
	String imageUrl;
	public MagicImageView mImageView;
	private MagicImageViewAttacher attacher;
	private MagicImageViewAttacher.OnViewTapListener tapListener;
	private MagicImageViewAttacher.OnMatrixChangedListener matrixChangeListener;
	private static DownloadProgressListener listener;
	private int position;
	View failView;

	public static ImageDetailFragment newInstance(String imageUrl, boolean isVauthed, DownloadProgressListener l, int position) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("extra_image_data", imageUrl);
		args.putBoolean("isVauthed", isVauthed);
		args.putInt("pos", position);
		f.setArguments(args);

		// Static, so each call replaces the listener for every existing instance as well.
		listener = l;

		return f;
	}

	/** Empty constructor as per the Fragment documentation */
	public ImageDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrl = getArguments() != null ? getArguments().getString("extra_image_data") : null;
		// Without arguments, imageUrl is null and position is -1.
		position = getArguments() != null ? getArguments().getInt("pos") : -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		mImageView = (MagicImageView) v.findViewById(R.id.imageView);
		failView = v.findViewById(R.id.fail);
		failView.setVisibility(View.GONE);
		progressBar = (ProgressBar) v.findViewById(R.id.dialog_progress_bar);
		mImageView.setOnViewTapListener(new ImageTapListener(this));
		return v;
	}

	private void clearListeners() {
		mImageView.setOnMatrixChangeListener(null);
		mImageView.setOnViewTapListener(null);
		matrixChangeListener = null;
		tapListener = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Any other host activity gets no load, so the view keeps its layout content.
		if (ViewLargerPic.class.isInstance(getActivity())) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()//
			.showImageOnFail(R.drawable.albums_failure_picture)//
			.resetViewBeforeLoading(true)//
			.cacheOnDisc(true)//
			.cacheInMemory(false)//
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//
			.showImageOnLoading(R.drawable.marmot_empty)//
			.showImageForEmptyUri(R.drawable.marmot_empty)//
			.bitmapConfig(Bitmap.Config.RGB_565)//
			.displayer(new FadeInBitmapDisplayer(100,false, true, false))//
			.build();
			
				// The stored value is treated as a path under the photo servlet base URL, and
				// imageUrl is overwritten with the full URL.
				imageUrl  = getDownloadUrl(false) + imageUrl;
				mImageView.setBackgroundResource(0);
				ImageLoader.getInstance().displayImage(imageUrl, mImageView, options, this, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total) {
						// Multiplying as long keeps large byte counts from overflowing; e.g.
						// current 30,000,000 times 100 exceeds the int range.
						onDownloadProccessChanged(current * 100L / total);
					}
				});
				DebugLog.error(imageUrl + "..");
		}

	}

	/**
	 * Uses the media server host and port from App.serverInfo when it is set, otherwise built-in
	 * defaults with port 8080. isProps picks the props servlet over the photo servlet, and the
	 * trailing slash lets a path be appended directly.
	 */
	public String getDownloadUrl(boolean isProps){
		String mediaServerIP = "images.example";
		String mediaServerPort = "8080";
		if(App.serverInfo == null){}else{
			mediaServerIP = App.serverInfo.getMediaServerIp();
			mediaServerPort = App.serverInfo.getMediaServerPort();
		}
		if(isProps){
			return "http://" + mediaServerIP + ":" + mediaServerPort +"/MediaServerMblove/servlet/Proxy/PropsServlet/";
		}
		return "http://" + mediaServerIP + ":" + mediaServerPort +"/MediaServerMblove/servlet/Proxy/PhotoServlet/";
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    
	    clearListeners();
		
		// Clean-up when the ImageView is no longer used.
		if (attacher != null) {
			attacher.cleanup();
		}

		if (mImageView != null) {
			// Cancel pending image loads, avoiding image load errors
			ImageLoader.getInstance().cancelDisplayTask(mImageView);

			// Clear ImageView's bitmap memory usage
			mImageView.setImageDrawable(null);
		}
	}

	private ProgressBar progressBar;

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		mImageView.setOnClickListener(null);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		// Runs only while the fragment is attached, and posts to the UI thread before hiding the
		// progress bar; the fail image comes from the display options.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressBar.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		mImageView.setOnClickListener(null);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		mImageView.setOnClickListener(null);
	}
	

	/**
	 * Truncates the percent to int and adds this page's position so one listener can tell pages
	 * apart.
	 */
	public void onDownloadProccessChanged(long percent) {
		if (listener != null) {
			listener.onDownloadPercentChanged((int) percent, position);
		}
	}

	public interface DownloadProgressListener {
		public void onDownloadPercentChanged(int percent, int position);
	}
	
}
