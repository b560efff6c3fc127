/*
 * Applies a gender choice made in a selection dialog. `options` holds the dialog's labels.
 */
package com.elvavan.cnmeach.module.discover;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

class GenderPickListener implements ItemSelectListener {
    final FaXianFragment fragment;
    final String[] options;

    GenderPickListener(FaXianFragment fragment, String[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onItemSelected(int position) {
        // The cancel entry is recognised by its text, not by its position.
        if (fragment.getString(R.string.string_cancel).equals(options[position])) {
            return;
        }
        if (App.isSendDataEnable()) {
            // The list position itself is stored as the gender, so the order of `options` must
            // match the gender codes.
            fragment.gender = position;
            // The value is saved under "lookGender" with `commit`, which writes it synchronously
            // before the view update and refresh. When sending is disabled, the choice is dropped.
            App.settings.edit().putInt("lookGender", fragment.gender).commit();
            fragment.updateLookGenderView();
            fragment.refreshData(true);
        }
    }
}
