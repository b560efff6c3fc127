/*
 * Reports a tapped list row's position to the creator's item-select callback and then closes the
 * dialog.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * 项目单击侦听器
 */
class ItemClickDismisser implements AdapterView.OnItemClickListener {

    final AlertDialogCreator creator;

    ItemClickDismisser(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (creator.mItemClickListener != null) {
            creator.mItemClickListener.onItemSelected(position);
            // Dismissal sits inside the null check, so with no callback set a tap leaves the
            // dialog open.
            creator.dismissDialog();
        }
    }

}
