/*
 * One-shot broadcast receiver that unregisters itself on its first broadcast. A red-package action
 * shows the red-package result from the gold, yinbi and desc extras. Any other action applies a
 * GoldEgg result to the egg view, or re-queues handler message 0 when no egg is attached.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.GoldEgg;

class RedPackageResultReceiver extends BroadcastReceiver {

	final NewAnimationActivity activity;


	RedPackageResultReceiver( NewAnimationActivity owner ) {
		activity = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			// Unregistering first limits the receiver to one delivery. An exception, such as one
			// from an already unregistered receiver, is only printed, and processing continues.
			activity.unregisterReceiver(activity.resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (intent != null) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)) {
				if (action.equals(Events.NOTIFY_HIT_RED_PACKAGE_RESULT)) {
					if (activity.redPackageView != null) {
						activity.redPackageView.setVisibility(View.GONE);
					}
					// Missing extras fall back to 0, and desc is null when absent.
					activity.gold = intent.getIntExtra("gold", 0);
					activity.silverCoins = intent.getIntExtra("yinbi", 0);
					activity.redPackageDesc = intent.getStringExtra("desc");
					activity.showRedPackageResult(true);
				} else {
					// Any other non-empty action is treated as the egg result.
					GoldEgg g = (GoldEgg) intent.getSerializableExtra("mGoldEgg");
					if (g != null) {
						activity.eggView.setClickable(false);
						activity.goldEgg = g;
						activity.eggResultReceived = true;
						// Drops any queued message 0 before showing the result, so that message
						// does not run afterward.
						activity.handler.removeMessages( 0 );
						activity.showEggResult(activity.eggView, activity.eggEffectView);
					} else {
						// Without an egg, any queued message 0 is replaced by one sent now,
						// leaving one pending.
						activity.handler.removeMessages( 0 );
						activity.handler.sendEmptyMessage( 0 );
					}
				}
			}
		}
	}
}
