/*
 * Keeps each row's CheckableItem in step with the list view's checked state in a multi-choice
 * dialog, refreshes the list, then reports the change to the item-check callback.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class MultiChoiceItemClick implements AdapterView.OnItemClickListener {

    final AlertDialogCreator creator;

    MultiChoiceItemClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // In a multiple-choice mode, Android updates the checked positions before calling this
        // listener, so this is the row's new state.
        boolean checked = creator.mListView.getCheckedItemPositions().get(position);

        AlertDialogCreator.CheckableItem item = (AlertDialogCreator.CheckableItem) creator.mListView.getAdapter().getItem(position);

        if (item != null) {
            if (checked) {
                item.isChecked = true;
            } else {
                item.isChecked = false;
            }
            creator.mListItemAdapter.notifyDataSetChanged();
        }

        // The callback runs even when the adapter returns no item for the row.
        if (creator.mMultiChoiceListener != null) {
            creator.mMultiChoiceListener.onItemChecked(position, checked);
        }
    }
}
