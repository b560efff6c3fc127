/*
 * Item click handler for the skill dialog's first list. The position indexes firstSkills, so the
 * list's adapter must use that list in the same order. The chosen skill goes to onSkillSelected,
 * then the dialog closes.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class PlazaFirstSkillItemClickListener implements AdapterView.OnItemClickListener {
    final PlazaUserSkillDialog skillDialog;

    PlazaFirstSkillItemClickListener(PlazaUserSkillDialog plazauserskilldialog) {
        skillDialog = plazauserskilldialog;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        skillDialog.onSkillSelected(skillDialog.context, skillDialog.firstSkills.get(position), skillDialog.target);
        skillDialog.dismiss();
    }
}
