/*
 * Cancel button of the shortfall dialog built by PlazaSkillUseClickListener. It dismisses that
 * dialog, and no use-skill request is sent.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.AlertDialog;
import android.view.View;

class SkillUseCancelListener implements View.OnClickListener{
	final PlazaSkillUseClickListener parent;
	final AlertDialog dialog;
	
	SkillUseCancelListener(PlazaSkillUseClickListener plazaSkillUseClickListener,
			AlertDialog dialog) {
		parent=plazaSkillUseClickListener;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
