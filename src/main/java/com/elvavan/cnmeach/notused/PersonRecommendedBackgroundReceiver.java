/*
 * Updates the owning recommended-background activity from broadcasts. Every broadcast first
 * dismisses the activity's loading progress. A purchase result marks the matching entry in
 * activity.backgroundList as purchased and applies its large file to backgroundView. It then shows
 * a toast for known error codes. A share-text result stores the text on the activity and, if
 * present, on its view. The receiver reads and writes these activity fields directly, so they must
 * exist before broadcasts arrive.
 */
package com.elvavan.cnmeach.notused;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.DebugLog;

import net.dalrira.BuyPersonRecommendedBackground;
import net.dalrira.PersonRecommendedBackground;

class PersonRecommendedBackgroundReceiver extends BroadcastReceiver {
	final PersonPageRecommendedBackgroudActivity activity;

	PersonRecommendedBackgroundReceiver(PersonPageRecommendedBackgroudActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context ctx, Intent it) {
		String action = it.getAction();

		// Runs before the action is checked, so any received action ends the progress, including
		// the icon-download action that does nothing else.
		activity.dismissLoadingProgress();
		if (action.equals(Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS)) {

		} else if (action
				.equals(Events.NOTIFY_UI_BUY_PERSON_RECOMMEND_BACKGROUND_SUCCESS)) {
			// The result arrives as a Serializable under "buyBackground" inside the "data" bundle
			// extra.
			BuyPersonRecommendedBackground buy = (BuyPersonRecommendedBackground) it
					.getBundleExtra("data").getSerializable("buyBackground");
			int bgid = buy.getBackgroundId();
			int remain = buy.getSilver();
			int errorCode = buy.getErrorCode();
			// All three conditions must hold; for example, a result with errorCode 0 but silver 0
			// changes nothing here.
			if (bgid > 0 && remain > 0 && errorCode == 0) {
				String id = null;
				// Linear scan where the first entry with a matching id wins; if none matches, id
				// stays null.
				for (int i = 0; i < activity.backgroundList.size(); i++) {
					if (bgid == activity.backgroundList.get(i).getId()) {
						id = App.getBareFileId(activity.backgroundList.get(i).getLargeFileid());
						activity.backgroundList.get(i).setPurchased(true);
						break;
					}
				}
				if (activity.backgroundView != null) {
					// currentFileId keeps its old value when no file id was found, but
					// setUseEffect is still called with that null id.
					if (!TextUtils.isEmpty(id)) {
						activity.currentFileId = id;
					}
					activity.backgroundView.setUseEffect(id, true);
				}
			}
			// Runs whether or not the success branch applied; codes other than these three show no
			// toast.
			switch (errorCode) {
			case 801:
				// 处理已经购买过的提示
				Toast.makeText(activity,
						activity
								.getString(R.string.string_do_not_buy_again),
						Toast.LENGTH_SHORT).show();
				break;
			case 802:
				// 处理该背景不存在的提示
				Toast.makeText(activity,
						activity
								.getString(R.string.string_no_this_background),
						Toast.LENGTH_SHORT).show();
				break;
			case 822:
				// 处理银币不足的提示
				Toast.makeText(activity,
						activity
								.getString(R.string.string_silver_deficiency),
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}else if (action.equals(Events.NOTIFY_UI_GET_TASK_SHARE_TEXT_RESULT)) {
			// A missing "code" extra defaults to 0 and so counts as success.
			int code = it.getIntExtra("code", 0);
			if (code == 0) {
				String text = it.getStringExtra("text");
				DebugLog.debug("成功拿到分享的文案咯");
				activity.shareText = text;
				if (activity.backgroundView != null) {
					activity.backgroundView.shareText = activity.shareText;
				}
			}

		}
	}

}
