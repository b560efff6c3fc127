/*
 * Confirm callback that closes the creator dialog, opens MyWallet, then resets the throw options
 * and hides the throw panel. Afterwards it shows the thrown ball when App.ball holds one, or else
 * shows the pool and the bottom bar.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ThrowBallCreatorWalletListener implements ConfirmListener {
	final NewThrowBallIndexActivity1 activity;
	final AlertDialogCreator creator;

	ThrowBallCreatorWalletListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1,
			AlertDialogCreator creator) {
		activity = newThrowBallIndexActivity1;
		this.creator = creator;
	}

	@Override
	public void onConfirm() {
		if (creator != null) {
			creator.dismissDialog();
		}
		Intent intent = new Intent(activity, MyWallet.class);
		// The wallet is started before the screen is reset, so the reset happens behind the new
		// activity.
		activity.startMyActivity(intent);
		activity.resetThrowOptions();
		activity.throwLayout.setVisibility(View.GONE);
		if (App.ball != null) {
			activity.showThrownBall();
		} else {
			// throwLayout was just set to GONE, so this check passes every time it is reached.
			if (activity.throwLayout.getVisibility() == View.GONE) {
				activity.showHydrangeaPool();
				if (activity.bottomLayout != null) {
					activity.bottomLayout.setVisibility(View.VISIBLE);
				}
			}

		}
	}
}
