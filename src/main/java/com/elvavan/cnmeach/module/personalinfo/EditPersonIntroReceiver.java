/*
 * Reacts only to the edit-intro result broadcast. It hides the intro activity's loading progress.
 * On code 0 it stores the trimmed text of the intro field into App.myVcard, finishes the activity
 * and shows a centered toast.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;

class EditPersonIntroReceiver extends BroadcastReceiver {
	final EditPersonIntroActivity activity;

	EditPersonIntroReceiver(EditPersonIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			if (action.equals(Events.NOTIFY_UI_EDIT_PERSON_INTRO_RESULT)) {
				activity.dismissLoadingProgress();
				// A missing code extra reads as 0 and takes the success branch. Any other code
				// only hides the progress, leaving the activity open.
				int code = intent.getIntExtra("code", 0);
				switch (code) {
				case 0:
					// 个人说明修改成功。
					App.myVcard.setIntro(activity.introEdit.getText().toString().trim());
					activity.finish();
					ToastManager.getInstance().showCenterToast(
							activity.getString(R.string.string_change_pwd_change_success));
					break;
				}
			}
		}
	}
}
