/*
 * Shows one network image full screen, read from the "image_url" extra that the CutePetActivity
 * gallery sets, and closes on touch.
 */
package com.elvavan.cnmeach.module.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

public class ImageShoweActivity extends Activity {

	private NetworkedCacheableImageView imageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageshower);
		loadImage();
	}
	
	private void loadImage() {
		String imageUrl = getIntent().getStringExtra("image_url");
		imageView = (NetworkedCacheableImageView) findViewById(R.id.iv_bigimage);
		imageView.loadNetworkImage(imageUrl, false, 1, "");
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
