/*
 * Handles a click on a heart view. The view's tag must hold a GameLoveHeart, which goes to the
 * creator's listener if one is set. The creator's dialog closes in both cases.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

import net.dalrira.GameLoveHeart;

class AlertDialogCreatorHeartListener implements View.OnClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorHeartListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onClick(View v) {
		if (creator.listener != null) {
			GameLoveHeart gift = (GameLoveHeart) v.getTag();
			creator.listener.onClick(gift);
		}
		creator.dialog.dismiss();
	}
}
