/*
 * Stores the guide screen's background-music switch: each check change sets the new state on the
 * shared App.sysSettings.
 */
package com.elvavan.cnmeach.module.startup;

import android.widget.CompoundButton;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.account.AccountManager;

class GuideBgmListener implements CompoundButton.OnCheckedChangeListener {

	private final GuideActivity activity;

	GuideBgmListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, final boolean isChecked) {
		App.sysSettings.setBgmState(isChecked);
		// Saving comes after setting, so the saved settings hold the new state.
		AccountManager.saveSystemSettings(App.sysSettings);
	}
	
}
