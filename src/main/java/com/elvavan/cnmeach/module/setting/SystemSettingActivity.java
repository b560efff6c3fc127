/*
 * Routes each settings row to its screen by view id, posts unbinding to UnbindBroadcastHandler,
 * and asks for confirmation before logging out. The logout dialog's left key gets a
 * LogoutConfirmListener holding this activity. logoutHandler is package-visible and sends the
 * plaza logout when message 1 arrives. The activity is registered with App in onCreate and
 * unregistered when finished.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.about.AboutActivity;
import com.elvavan.cnmeach.module.account.BindPhoneAlreadyActivity;

/**
 * The settings menu: do-not-disturb, quiet hours, background music, about, unbind and log out.
 */
public class SystemSettingActivity extends TitleBarActivity {

	/** Message 1: the logout broadcasts have gone out; leave the plaza too. */
	final Handler logoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				sendBroadcast(new Intent(Events.ACTION_REQUEST_PLAZA_LOGOUT));
			}
		}
	};
	/**
	 * Built around this activity; only message 0 is sent to it here.
	 */
	private final Handler unbindHandler = new UnbindBroadcastHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "SystemSettingActivity");
		g(R.layout.system_setting_activity);
		setCenterTextViewMessage(R.string.string_system_setting_title);
		hideRightButton(true);
		// Every menu row gets this activity as listener, including the phone row that may be
		// hidden below.
		int[] ids = { R.id.setting_dnd, R.id.setting_quiet_hours, R.id.setting_bgm, R.id.setting_voice, R.id.setting_about,
				R.id.setting_phone, R.id.setting_unbind, R.id.setting_logout };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
		// the bound phone shows once a phone is bound to the account
		findViewById(R.id.setting_phone).setVisibility(TextUtils.isEmpty(App.myVcard.getPhone()) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first, before the switch on the menu ids.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.setting_dnd:
			startMyActivity(new Intent(this, SettingMyDnd.class));
			break;
		case R.id.setting_quiet_hours:
			startMyActivity(new Intent(this, SettingSilentPeriod.class));
			break;
		case R.id.setting_bgm:
			startMyActivity(new Intent(this, BgmSettingActivity.class));
			break;
		case R.id.setting_voice:
			startMyActivity(new Intent(this, VoiceBroadCastSettingActivity.class));
			break;
		case R.id.setting_about:
			startMyActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.setting_phone:
			startMyActivity(new Intent(this, BindPhoneAlreadyActivity.class));
			break;
		case R.id.setting_unbind:
			// Unbinding is not started here; only an empty message 0 is posted to the handler.
			unbindHandler.sendEmptyMessage(0);
			break;
		case R.id.setting_logout:
			// The listener set on the left key of the two-button dialog receives the creator as
			// well as this activity.
			AlertDialogCreator creator = AlertDialogCreator.createTwoButtonNormalDialog(this, false);
			creator.setMessage(getString(R.string.string_setting_logout_confirm));
			creator.setLeftKeyListener(new LogoutConfirmListener(this, creator));
			creator.showDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Unregistered after super.finish, matching the registerActivity call in onCreate; this
		// runs on finish, not on destroy.
		App.unregisterActivity(this);
	}
}
