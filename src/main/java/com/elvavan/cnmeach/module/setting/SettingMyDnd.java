/*
 * Do-not-disturb settings screen with three exclusive choices held as a string in App.sysSettings:
 * the stranger, aller and closednd buttons set "2", "1" and "0". A choice applies only when
 * App.isSendDataEnable() is true; it then updates the stored state, broadcasts
 * ACTION_REQUEST_SET_NEW_DND_STATE with the value in the "state" extra and repaints. Settings are
 * written to storage in onStop, not on each click. The back view finishes the screen.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.module.account.AccountManager;

public class SettingMyDnd extends TitleBarActivity {

	private final String activityName = "SettingSilentPeriod";
	private Button strangerButton;
	private Button allerButton;
	private Button closeDndButton;
	private ImageView strangerSwitch;
	private ImageView allerSwitch;
	private ImageView closeDndSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, activityName);
		g(R.layout.setting_mydnd);
		// The back view is wired here and also passed to a(View) on every resume.
		findViewById(R.id.view_back).setOnClickListener(this);
		leftUseImageButton(false);
		leftUseImageButton(false);
		setSligConfig(SligConfig.NON);
		hideRightButton(true);
		setLeftButtonClickListener(new SettingMyDndLeftClickListener(this));
		setCenterTextViewMessage(R.string.string_setting_mydnd);
		// Must run before onResume's updateSwitches, which paints the switch images assigned here.
		bindViews();
	}

	@Override
	protected void onResume() {
		// Repaints on each resume so the checkmarks match the stored state whenever the screen
		// returns.
		this.updateSwitches();
		this.a(findViewById(R.id.view_back));
		super.onResume();
	}

	private void bindViews() {
		strangerButton = (Button) findViewById(R.id.stranger);
		allerButton = (Button) findViewById(R.id.aller);
		closeDndButton = (Button) findViewById(R.id.closednd);
		strangerSwitch = (ImageView) findViewById(R.id.stranger_switch);
		allerSwitch = (ImageView) findViewById(R.id.aller_switch);
		closeDndSwitch = (ImageView) findViewById(R.id.closednd_switch);

		strangerButton.setOnClickListener(this);
		allerButton.setOnClickListener(this);
		closeDndButton.setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Persists the state that setDndState changes only in memory.
		AccountManager.saveSystemSettings(App.sysSettings);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.stranger:
			setDndState("2");
			break;
		case R.id.aller:
			setDndState("1");
			break;
		case R.id.closednd:
			setDndState("0");
			break;
		default:
			break;
		}
	}

	private void setDndState(String state) {
		// When sending is disabled the click is dropped: neither the stored state nor the
		// checkmarks change.
		if (App.isSendDataEnable()) {
			App.sysSettings.setIsInDndState(state);
			Intent i = new Intent(Events.ACTION_REQUEST_SET_NEW_DND_STATE);
			i.putExtra("state", state);
			App.ctx.sendBroadcast(i);
			this.updateSwitches();
		}
	}

	private void updateSwitches() {
		String dndState = App.sysSettings.getIsInDndState();
		// Clearing first means exactly one checkmark ends up on.
		this.clearSwitches();
		// Null or empty counts as off, as do "0" and any unrecognised value, so closednd is always
		// the fallback.
		if (StringUtil.isEmpty(dndState)) {
			closeDndSwitch
					.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			if (dndState.equals("1")) {
				allerSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			} else if (dndState.equals("2")) {
				strangerSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			} else {
				closeDndSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			}
		}
	}

	private void clearSwitches() {
		strangerSwitch
				.setImageResource(R.drawable.setting_icon_checkbox);
		allerSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		closeDndSwitch.setImageResource(R.drawable.setting_icon_checkbox);
	}

}
