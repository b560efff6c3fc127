/*
 * Full-screen progress screen shown while local data is upgraded. onCreate builds the layout,
 * starts an ImageLoadTask reporting to UpgradeTaskCallback, and posts what 1000 to
 * UpgradeProgressHandler after 100 ms. finishUpgrade clears App.isDatabaseUpdate and sends a
 * routing code to UpgradeResultHandler: 3 when logged off or without a username, 0 for a returning
 * user, and 4000 on first use.
 */
package com.elvavan.cnmeach.module.startup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.image.ImageLoadCallback;
import com.elvavan.cnmeach.common.util.image.ImageLoadTask;

public class UpgradeDataActivity extends TitleBarActivity {
	int progress = 0;
	ProgressBar progressBar;
	TextView progressText;
	private final int stepDelay = 100;
	private final int updateDelay = 1000;
	private final int firstUseDelay = 4 * 1000;

	private final int progressDelay = 1000;

	boolean loaded = false;

	private ImageLoadCallback imageCallback = new UpgradeTaskCallback(this);
	private Handler routeHandler = new UpgradeResultHandler(this);
	Handler progressHandler = new UpgradeProgressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, getClass().getSimpleName());
		setupView((View) null);

		startDataUpgrade();
		setSligConfig(SligConfig.NON);
	}

	@Override
	protected void setupView(View view) {
		super.setupView(view);

		setContentLayout(R.layout.upgrade_layout);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressText = (TextView) findViewById(R.id.progress);

		hideTitleBar();

		progressBar.setProgress(0);
	}

	/**
	 * The empty body keeps back from leaving the screen mid-upgrade.
	 */
	@Override
	public void onBackPressed() {
	}

	final void loadChatHistory() {
		// Locking the shared list means history is loaded only when the list is empty, and at most
		// once if callers overlap.
		synchronized (App.myDatingTask) {
			if (App.myDatingTask.size() == 0) {
				App.myDatingTask.addAll(App.dbUtil.loadAllChatHistory());
			}
		}
	}

	private void startDataUpgrade() {
		new ImageLoadTask(imageCallback).execute("");
		progressHandler.sendEmptyMessageDelayed(1000, stepDelay);
	}

	final void finishUpgrade() {
		App.isDatabaseUpdate = false;
		// Logoff is checked before the username, so a logged-off user whose username was kept
		// still gets code 3.
		if (App.isUserLogoff) {
			routeHandler.sendEmptyMessage(3);
		} else if (App.myAccount.getUsername() != null) {
			if (!App.isFirstUse) {
				routeHandler.sendEmptyMessage(0);
			} else {
				routeHandler.sendEmptyMessage(4000);
			}
		} else {
			routeHandler.sendEmptyMessage(3);
		}
	}

}
