/*
 * Recharge button of the shortfall dialog built by PlazaSkillUseClickListener. It dismisses the
 * dialog and opens MyWallet from the parent listener's context. FLAG_ACTIVITY_CLEAR_TOP clears any
 * activities above an existing MyWallet in the task instead of stacking a new copy on top.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.wallet.MyWallet;

class SkillUseRechargeListener implements View.OnClickListener{
	final PlazaSkillUseClickListener parent;
	final AlertDialog dialog;
	
	SkillUseRechargeListener(PlazaSkillUseClickListener plazaSkillUseClickListener,
			AlertDialog dialog) {
		parent=plazaSkillUseClickListener;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(parent.context, MyWallet.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		parent.context.startActivity(intent);
	}
}
