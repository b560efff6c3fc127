/*
 * Item click handler for the second list. The position indexes secondSkills, so that list must
 * back the adapter in the same order. The skill goes to onSkillSelected along with the dialog's
 * context and target, and the dialog then closes.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class PlazaSecondSkillItemClickListener implements AdapterView.OnItemClickListener {
    final PlazaUserSkillDialog skillDialog;

    PlazaSecondSkillItemClickListener(PlazaUserSkillDialog plazauserskilldialog) {
        skillDialog = plazauserskilldialog;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        skillDialog.onSkillSelected(skillDialog.context, skillDialog.secondSkills.get(position), skillDialog.target);
        skillDialog.dismiss();
    }
}
