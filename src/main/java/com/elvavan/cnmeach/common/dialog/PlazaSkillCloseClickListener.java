/*
 * Close handler that dismisses the skill dialog's innerDialog first and then the skill dialog
 * itself, so one click closes both.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

class PlazaSkillCloseClickListener implements View.OnClickListener {
    final PlazaUserSkillDialog skillDialog;

    PlazaSkillCloseClickListener(PlazaUserSkillDialog plazauserskilldialog) {
        skillDialog = plazauserskilldialog;
    }

    public void onClick(View view) {
        skillDialog.innerDialog.dismiss();
        skillDialog.dismiss();
    }
}
