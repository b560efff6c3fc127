/*
 * Handles the two replies of SwornDialog's sworn request flow. A condition reply with code 0
 * stores the required hotdegree and then requests the friend list. A friend list reply refills the
 * dialog's candidates and puts those at or above the required hotdegree, unchecked, into
 * App.canWithMeSworn. It then unregisters this receiver and opens SelectSwornObjectActivity.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.friendliness.SelectSwornObjectActivity;

import java.util.ArrayList;

import net.dalrira.Fellow;
import net.dalrira.MyIntimateFriend;

class SwornDialogReceiver extends BroadcastReceiver{
	final SwornDialog dialog;

	SwornDialogReceiver(SwornDialog swornDialog) {
		dialog=swornDialog;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals(Events.NOTIFY_UI_SWORN_CONDITION_RESULT)){
			int resultCode = intent.getIntExtra("code", 0);
			// A missing code reads as 0 and so proceeds. Any other code ends the flow here, with
			// the receiver still registered.
			if (resultCode != 0) {
				return;
			}
			String hots = intent.getStringExtra("hotdegree");
			// An absent or unparsable hotdegree falls back to 2000. For example, "1500" sets the
			// threshold to 1500, while null sets it to 2000.
			dialog.requiredHotdegree = NumberParser.parseIntOr(hots, 2000);
			dialog.requestIntimateFriendsList();
		}else if(action.equals(Events.NOTIFY_UI_GET_MY_INTICATE_FRIENDS_LIST_SUCCESS)){
			MyIntimateFriend result = (MyIntimateFriend) intent.getSerializableExtra("friend");
			// An empty list leaves candidates and App.canWithMeSworn as they were, yet the
			// selection screen still opens.
			if(result.getFellows().size() > 0){
				ArrayList<Fellow> data = result.getFellows();
				dialog.candidates.clear();
				dialog.candidates.addAll(data);
				
				App.canWithMeSworn.clear();
				DebugLog.error("test 结拜条件" + dialog.requiredHotdegree);
				for (Fellow fellow : dialog.candidates) {
					if (NumberParser.parseIntOr(fellow.getHotdegree(), 0) >= dialog.requiredHotdegree) {
						// A friend exactly at the threshold qualifies because the test is >=. Each
						// qualifying friend is unchecked first, so none starts out selected.
						fellow.setChecked(false);
						App.canWithMeSworn.add(fellow);
					}
				}
			}
			dialog.unregisterSwornReceiver();
			Intent i = new Intent(dialog.context,SelectSwornObjectActivity.class);
			((BaseActivity) dialog.context).startMyActivity(i);
		}
	}
}
