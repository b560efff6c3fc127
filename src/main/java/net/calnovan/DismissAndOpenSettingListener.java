/*
 * Click handler that dismisses the AlertDialogUtil dialog it was built with and then opens the
 * SystemSetting screen, using the TalreraService to start the activity.
 */
package net.calnovan;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.setting.SystemSetting;

class DismissAndOpenSettingListener implements View.OnClickListener {
	DismissAndOpenSettingListener(TalreraService service, AlertDialogUtil dialog2,
			BaseActivity activity) {
		this.service=service;
		this.dialog=dialog2;
		this.activity=activity;
	}
	TalreraService service;
	AlertDialogUtil dialog;
	BaseActivity activity;

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
		// The BaseActivity serves only as the Context for building the Intent. The activity is
		// started through the service.
		Intent intent = new Intent(activity,
				SystemSetting.class);
		if (intent != null) {
			// The start goes through a service rather than an activity, so Android needs
			// FLAG_ACTIVITY_NEW_TASK to place the screen in a task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		 service.startActivity(intent);
	}

}
