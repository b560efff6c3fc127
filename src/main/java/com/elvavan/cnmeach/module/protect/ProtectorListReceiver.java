/*
 * Updates ProtectorListActivity from broadcasts. A protector-list result sets the protect status
 * text and refills the list, and a finish notice closes the screen.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

class ProtectorListReceiver extends BroadcastReceiver {

	private final ProtectorListActivity activity;

	ProtectorListReceiver(ProtectorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			this.activity.dismissLoadingProgress();
			if (action
					.equals(Events.NOTIFY_UI_REQUEST_GET_PROTECTOR_LIST_RESULT)) {
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					// The flag picks which of two status strings is shown, and a missing extra
					// counts as false.
					this.activity.isMineProtect = intent.getBooleanExtra(
							"isMineProtect", false);
					if (this.activity.isMineProtect) {
						this.activity.setText(
								R.id.protect_status,
								this.activity
										.getString(R.string.string_look_over_my_protect_info));
					} else {
						this.activity.setText(
								R.id.protect_status,
								this.activity
										.getString(R.string.string_i_want_protect));
					}

					ArrayList<User> proList = (ArrayList<User>) intent
							.getSerializableExtra("proList");
					// Clearing first makes each result replace the list, and the adapter is told
					// only after the refill.
					this.activity.protectorList.clear();
					if (proList.size() > 0) {
						this.activity.protectorList.addAll(proList);
					}
					this.activity.protectorAdapter.notifyDataSetChanged();

				}
			} else if (action.equals(Events.NOTIFY_UI_PROTECTOR_LIST_FINISH)) {
				// ProtectInfoReceiver sends this after a removal that leaves no guard, so this
				// list does not stay open.
				this.activity.finish();
			}
		}
	}

}
