/*
 * Shows a startup advertisement from App.adBitmap, then routes to the next screen. Tapping the
 * cover opens the intent's link in WebViewActivity. Returning from that page, or tapping skip,
 * calls openNextScreen. openNextScreen picks the upgrade, account, guide or main screen from App
 * flags and finishes this activity. A CoverCountdownTask is posted on the inherited handler when
 * left_time is nonzero. finish removes the pending runnables, and onDestroy recycles the bitmap.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.account.GetAccountActivity;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.elvavan.cnmeach.module.home.MainActivity;

import net.dalrira.WebPageConfig;

public class AdvertisementCoverActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView coverImage;
	private Bitmap adBitmap;
	private final int delayMillis = 1000;
	int leftTime;
	private String link = "";
	boolean adClicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentRes(R.layout.advertisement_cover_layout);

		// A missing or unparsable left_time becomes 0, and scheduleAutoSkip then posts nothing.
		this.leftTime = NumberParser.parseIntOr(
				getIntent().getStringExtra("left_time"), 0);
		getIntent().getStringExtra("photos");
		link = getIntent().getStringExtra("link");

		adBitmap = App.adBitmap;
		coverImage = (ImageView) findViewById(R.id.cover);

		if (adBitmap != null) {
			coverImage.setBackgroundDrawable(new BitmapDrawable(adBitmap));
		}

		setViewOnclickListener(R.id.btnSkip, this);
		setViewOnclickListener(R.id.cover, this);
		scheduleAutoSkip();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cover:
			// With no link, a tap on the image does nothing and adClicked stays false.
			if (TextUtils.isEmpty(link)) {
				return;
			}
			// Marked before leaving, so skipRunnable returns without navigating while the web page
			// is shown.
			adClicked = true;
			Intent i = new Intent();
			i.setClass(this, WebViewActivity.class);
			WebPageConfig config = new WebPageConfig();
			config.setUrl(link);
			i.putExtra("config", config);
			i.putExtra("fromAd", true);
			// Request code 1. onActivityResult ignores the code and the result and always moves on
			// to the next screen.
			startActivityForResult(i, 1);
			break;
		case R.id.btnSkip:
			openNextScreen();
			break;

		default:
			break;
		}
	}

	private Runnable skipRunnable = new Runnable() {
		@Override
		public void run() {
			if (adClicked) {
				return;
			}
			openNextScreen();
		}
	};

	private final Runnable countdownTask = new CoverCountdownTask(this);

	/**
	 * Counts leftTime down once a second on R.id.time and leaves at 0, as long as it is nonzero.
	 */
	private void scheduleAutoSkip() {
		if (this.leftTime != 0) {
			handler.post(countdownTask);
		}
	}

	final void openNextScreen() {
		Intent i = new Intent();
		// Checks run in priority order: pending database upgrade, then explicit logoff, then a
		// known username. For example, isDatabaseUpdate true goes to UpgradeDataActivity even when
		// the user is logged off.
		if (App.isDatabaseUpdate) {
			i.setClass(this, UpgradeDataActivity.class);
		} else if (App.isUserLogoff) {
			i.setClass(this, GetAccountActivity.class);
		} else if (App.myAccount.getUsername() != null) {
			// Three of the four username cases reach MainActivity with first=true. Only first use
			// with isShowGuideActivity set shows GuideActivity.
			if (!App.isFirstUse) {
				i.setClass(this, MainActivity.class);
				i.putExtra("first", true);
			} else {
				if (App.isShowGuideActivity) {
					i.setClass(this, GuideActivity.class);
				} else {
					i.setClass(this, MainActivity.class);
					i.putExtra("first", true);
				}
			}
		} else {
			i.setClass(this, GetAccountActivity.class);
		}
		startMyActivity(i);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		openNextScreen();
	}

	@Override
	public void finish() {
		super.finish();
		// Removing the callbacks after finishing keeps a queued countdown tick or skip from
		// opening the next screen a second time.
		handler.removeCallbacks(skipRunnable);
		handler.removeCallbacks(countdownTask);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The local reference and the shared App field are each recycled only if non-null and not
		// already recycled.
		if (adBitmap != null && !adBitmap.isRecycled()) {
			adBitmap.recycle();
			adBitmap = null;
		}
		if (App.adBitmap != null && !App.adBitmap.isRecycled()) {
			App.adBitmap.recycle();
			App.adBitmap = null;
		}
	}
}
