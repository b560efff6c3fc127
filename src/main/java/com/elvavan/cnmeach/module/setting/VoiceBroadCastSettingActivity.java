/*
 * Shows the voice broadcast switch from App.sysSettings and, on a tap, asks for the opposite
 * state. The image changes only after the success broadcast reaches VoiceBroadcastReceiver, which
 * is handed this activity.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.account.AccountManager;

/**
 * Voice broadcast on/off: a tap asks the server to change the privacy status
 * (ACTION_REQUEST_SET_PRIVACY_STATUS, extra "voice" the wanted state); VoiceBroadcastReceiver flips
 * the setting once the server confirms.
 */
public class VoiceBroadCastSettingActivity extends TitleBarActivity {

	private ImageView voiceSwitch;
	private final VoiceBroadcastReceiver receiver = new VoiceBroadcastReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "VoiceBroadCastSettingActivity");
		g(R.layout.voice_broadcast_setting);
		setCenterTextViewMessage(R.string.string_setting_voice_broadcast);
		hideRightButton(true);
		voiceSwitch = (ImageView) findViewById(R.id.voice_switch);
		voiceSwitch.setOnClickListener(this);
		// Registered before any tap can send a request; onDestroy unregisters it.
		registerReceiver(receiver, new IntentFilter(Events.NOTIFY_UI_SET_PRIVACY_STATUS_SUCCESS));
		refreshVoiceSetting();
	}

	/** Shows the setting and keeps it. */
	void refreshVoiceSetting() {
		// The settings are saved on every call, including on opening, so each refresh writes what
		// is shown.
		voiceSwitch.setImageResource(App.sysSettings.isNewvoice() ? R.drawable.setting_icon_checkbox_on
				: R.drawable.setting_icon_checkbox);
		AccountManager.saveSystemSettings(App.sysSettings);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// When sending is not allowed, no request is sent and no progress shows, so the switch
		// stays as it is.
		if (v.getId() == R.id.voice_switch && App.isSendDataEnable()) {
			showLoadingProgress();
			Intent request = new Intent(Events.ACTION_REQUEST_SET_PRIVACY_STATUS);
			// The extra is the wanted state, not the current one: "0" is sent when the switch is
			// on and "1" when it is off.
			request.putExtra("voice", App.sysSettings.isNewvoice() ? "0" : "1");
			sendBroadcast(request);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
