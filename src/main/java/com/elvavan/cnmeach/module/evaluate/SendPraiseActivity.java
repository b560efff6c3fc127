/*
 * Shows a text box for a praise of the user passed in, sends the trimmed text as a request
 * broadcast and waits for the answer broadcast. The receiver listens for both answers from
 * onCreate to onDestroy, and it ends the loading progress that onClick starts.
 */
package com.elvavan.cnmeach.module.evaluate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.personalinfo.User;

/**
 * Praises a user (extra "user"): the written praise goes out as ACTION_REQUEST_PRAISE_USER (extras
 * jid, content); NOTIFY_UI_PRAISE_USER_SUCCESS closes the page with RESULT_OK, _FAIL tells the
 * user and keeps it open.
 */
public class SendPraiseActivity extends TitleBarActivity implements View.OnClickListener {

	/**
	 * Null when the "user" extra is missing; onClick then never sends.
	 */
	User user;
	private EditText input;

	private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Runs for both answers, so the progress started in onClick always ends once an answer
			// arrives.
			dismissLoadingProgress();
			if (Events.NOTIFY_UI_PRAISE_USER_SUCCESS.equals(intent.getAction())) {
				// RESULT_OK lets the caller know that the praise went through.
				SendPraiseActivity.this.setResult(RESULT_OK);
				finish();
			} else {
				ToastManager.getInstance().showCenterToast(getString(R.string.string_praise_fail));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = (User) getIntent().getSerializableExtra("user");
		setTitleBarContentView(R.layout.send_praise);
		hideRightButton(true);
		setCenterTextViewMessage(R.string.string_send_praise);
		input = (EditText) findViewById(R.id.praise_input);
		findViewById(R.id.praise_send).setOnClickListener(this);
		// Both answer actions share one filter, and the receiver tells them apart by the intent's
		// action.
		IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_PRAISE_USER_SUCCESS);
		filter.addAction(Events.NOTIFY_UI_PRAISE_USER_FAIL);
		registerReceiver(resultReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(resultReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.praise_send) {
			String content = input.getText().toString().trim();
			// Missing user, blank text after trimming, or sending disabled all return quietly,
			// with no toast and no progress shown.
			if (user == null || StringUtil.isNullOrEmpty(content) || !App.isSendDataEnable()) {
				return;
			}
			// The progress is shown before the broadcast and is cleared only by resultReceiver.
			showLoadingProgress();
			Intent request = new Intent(Events.ACTION_REQUEST_PRAISE_USER);
			request.putExtra("jid", user.getJid());
			request.putExtra("content", content);
			sendBroadcast(request);
		} else {
			// Clicks on any other view go to the base class's own handler.
			super.onClick(v);
		}
	}
}
