/*
 * Settings screen with three check-style switches for background music: a general switch kept in
 * App.sysSettings and two switches stored through BgmSettings. onCreate registers the activity,
 * builds the views in a(View), loads the flags in a() and then paints the switches; this order
 * matters because updateSwitches needs both the views and the flags. Each click flips one local
 * flag, persists it at once and repaints all three switches. finish and myNoTranstionFinish
 * unregister the activity.
 */
package com.elvavan.cnmeach.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.module.account.AccountManager;

public class BgmSettingActivity extends TitleBarActivity {

	private final String activityName = "BgmSettingActivity";
	private ImageView viewMusicSwitch;
	private ImageView personalInfoMusicSwitch;
	private ImageView plazaMusicSwitch;
	private boolean bgmOn;
	private boolean personalInfoMusicOn;
	private boolean plazaMusicOn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, activityName);
		a((View) null);
		a();
		updateSwitches();
	}

	/**
	 * Inflates bgm_settings, routes the three row buttons to this activity's onClick and caches
	 * the switch images that updateSwitches later paints.
	 */
	protected void a(View h) {
		super.a(h);
		g(R.layout.bgm_settings);
		leftUseImageButton(false);
		hideRightButton(true);
		setViewOnclickListener(R.id.btn_view_music_button, this);
		setViewOnclickListener(R.id.btn_personal_info_music_button, this);
		setViewOnclickListener(R.id.btn_plaza_music_button,this);
		viewMusicSwitch = (ImageView) findViewById(R.id.view_music_switch);
		personalInfoMusicSwitch = (ImageView) findViewById(R.id.personal_info_music_switch);
		plazaMusicSwitch = (ImageView) findViewById(R.id.plaza_music_switch);
		setSligConfig(SligConfig.NON);
		setCenterTextViewMessage(R.string.string_new_bgm_setting);
		setFinishActivityRequest(true);
	}
	protected void a() {
		super.a();
		// The flags are read once here and then mirrored locally; later changes go through the
		// toggle methods, not back through this read.
		bgmOn = App.sysSettings.isBgmOn();
		personalInfoMusicOn=BgmSettings.isPersonaInfoBgmEnabled();
		plazaMusicOn=BgmSettings.isPlazaMagicBgmEnabled();
	}
	public void finish() {
		super.finish();
		App.unregisterActivity(this);
	}

	public void myNoTranstionFinish() {
		super.myNoTranstionFinish();
		App.unregisterActivity(this);
	}

	@Override
	public void onClick(View v) {
		// updateSwitches runs after every click, including ids no case handles, repainting from
		// the local flags.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_view_music_button:
			toggleBgm();
			break;
			case R.id.btn_personal_info_music_button:
			togglePersonalInfoMusic();
			break;
			case R.id.btn_plaza_music_button:
			togglePlazaMusic();
			break;
		}
		updateSwitches();
	}

	/**
	 * Only the general flag needs an explicit save of the system settings; the two BgmSettings
	 * toggles below persist through their setters alone.
	 */
	private void toggleBgm() {
		bgmOn= !bgmOn;
		App.sysSettings.setBgmState(bgmOn);
		AccountManager.saveSystemSettings(App.sysSettings);
	}
	private void togglePersonalInfoMusic() {
		personalInfoMusicOn=!personalInfoMusicOn;
		BgmSettings.setPersonaInfoBgmEnabled(personalInfoMusicOn);
	}
	private void togglePlazaMusic() {
		plazaMusicOn=!plazaMusicOn;
		BgmSettings.setPlazaMagicBgmEnabled(plazaMusicOn);
	}
	/**
	 * Each switch shows the on image when its flag is true and the plain checkbox otherwise.
	 */
	private void updateSwitches() {
		if (plazaMusicOn) {
			plazaMusicSwitch
					.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			plazaMusicSwitch
					.setImageResource(R.drawable.setting_icon_checkbox);
		}
		if (personalInfoMusicOn) {
			personalInfoMusicSwitch
					.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			personalInfoMusicSwitch
					.setImageResource(R.drawable.setting_icon_checkbox);
		}
		if (bgmOn) {
			viewMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			viewMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}
	}

}
