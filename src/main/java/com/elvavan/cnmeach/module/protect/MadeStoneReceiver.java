/*
 * Handles the results of three stone requests for MadeSincerityStoneActivity: making a stone,
 * looking one up and a love hug. It updates that screen's shared fields and layouts. Each result
 * carries an int code, where 0 means success, and each known failure code is turned into a
 * centered toast, while unknown codes do nothing. The loading progress is dismissed on any
 * broadcast that has an action, before the action is checked.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.animation.AnimationUtils;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.image.ActivityManager;

import net.dalrira.Stone;

class MadeStoneReceiver extends BroadcastReceiver {

	private final MadeSincerityStoneActivity activity;

	MadeStoneReceiver(MadeSincerityStoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A broadcast without an action is ignored entirely, leaving any loading indicator up.
		if (action != null) {
			activity.dismissLoadingProgress();

			if (action.equals(Events.NOTIFY_UI_MADE_STONE_RESULT)) {
				// Made-stone results are acted on only while this activity is on top, so a result
				// arriving while another screen is shown changes nothing here.
				if (ActivityManager.getActivityManager().isActivityOnTop(
						activity)) {
					// A missing code extra reads as 0 and so takes the success branch.
					int code = intent.getIntExtra("code", 0);
					int resCode;
					switch (code) {
					case 0:
						activity.stone = (Stone) intent
								.getSerializableExtra("stone");

						// On success the layout switches from making to finished even when no
						// stone came back. Setting the id, loading the detail and refreshing the
						// page all need the stone.
						activity.hideLayout(R.id.mading_layout);
						activity.showLayout(R.id.made_finish_layout);
						if (activity.stone != null) {
							activity.stoneId = activity.stone.getId();
							activity.loadStoneDetail();
							activity.refreshPage();
						}
						break;
					case 101:
						resCode = R.string.string_not_allow_made_more;
						ToastManager.getInstance().showCenterToast(
								activity.getString(resCode));
						break;
					case 102:
						resCode = R.string.string_not_allow_made_stone;
						ToastManager.getInstance().showCenterToast(
								activity.getString(resCode));
						break;
					case 103:
						resCode = R.string.sring_same_sex_can_not_use_stone;
						ToastManager.getInstance().showCenterToast(
								activity.getString(resCode));
						break;
					case 999:
						resCode = R.string.string_other_error_toast;
						ToastManager.getInstance().showCenterToast(
								activity.getString(resCode));
						break;
					default:
						break;
					}

				}
			} else if (action.equals(Events.NOTIFY_UI_LOOK_STONE_RESULT)) {
				int code = intent.getIntExtra("code", 0);
				int resCode;
				switch (code) {
				case 0:
					activity.stone = (Stone) intent
							.getSerializableExtra("stone");
					if (activity.stone != null) {
						// The stone's owner jid is kept on the activity before rendering.
						activity.stoneJid = activity.stone.getJid();
						activity.renderStone(activity.stone);
					}
					break;
				case 101:
					resCode = R.string.string_no_exits_stone_info;
					ToastManager.getInstance().showCenterToast(
							activity.getString(resCode));
					break;
				case 999:
					resCode = R.string.string_other_error_toast;
					ToastManager.getInstance().showCenterToast(
							activity.getString(resCode));
					break;
				default:
					break;
				}
			} else if (action.equals(Events.NOTIFY_UI_LOVE_HUG_RESULT)) {
				int code = intent.getIntExtra("code", 0);
				int resCode;
				switch (code) {
				case 0:
					// Type "neck" plays the hug animation with true, and any other type plays it
					// with false. The page is refreshed after either.
					if (intent.getStringExtra("type").equals("neck")) {
						AnimationUtils.playHugAnimation(activity, true);
					} else {
						AnimationUtils.playHugAnimation(activity, false);
					}
					activity.refreshPage();
					break;
				case 101:
					resCode = R.string.string_no_method_shortcut_add_intimate;
					ToastManager.getInstance().showCenterToast(
							activity.getString(resCode));
					break;
				case 102:
					resCode = R.string.string_today_has_used_method_add_intimate;
					ToastManager.getInstance().showCenterToast(
							activity.getString(resCode));
					break;
				case 103:
					resCode = R.string.string_param_error;
					ToastManager.getInstance().showCenterToast(
							activity.getString(resCode));
					break;
				case 999:
					resCode = R.string.string_other_error_toast;
					ToastManager.getInstance().showCenterToast(
							activity.getString(resCode));
					break;
				default:
					break;
				}
			}
		}
	}

}
