/*
 * Click listener that runs the same steps as ThrowBallCreatorWalletListener, but for an
 * AlertDialogUtil button. It closes the dialog, opens MyWallet, resets the throw options and hides
 * the throw panel, then shows the thrown ball or the pool.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ThrowBallWalletListener implements View.OnClickListener {
	final NewThrowBallIndexActivity1 activity;
	final AlertDialogUtil dialog;

	ThrowBallWalletListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1,
			AlertDialogUtil dialog) {
		activity = newThrowBallIndexActivity1;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null) {
			dialog.dismissDialog();
		}
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startMyActivity(intent);
		activity.resetThrowOptions();
		activity.throwLayout.setVisibility(View.GONE);
		if (App.ball != null) {
			activity.showThrownBall();
		} else {
			// throwLayout was set to GONE just before, so this check passes every time it is
			// reached.
			if (activity.throwLayout.getVisibility() == View.GONE) {
				activity.showHydrangeaPool();
				if (activity.bottomLayout != null) {
					activity.bottomLayout.setVisibility(View.VISIBLE);
				}
			}

		}
	}
}
