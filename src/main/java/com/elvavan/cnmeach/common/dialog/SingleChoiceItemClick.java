/*
 * Moves the single checked mark of a choice dialog to the tapped row, refreshes the list, notifies
 * the creator's item-select callback and records the row in singleChoiceCurSelect.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * 单选项单击侦听器
 */
class SingleChoiceItemClick implements AdapterView.OnItemClickListener {

    final AlertDialogCreator creator;

    SingleChoiceItemClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialogCreator.CheckableItem item = (AlertDialogCreator.CheckableItem) creator.mListView.getAdapter().getItem(position);
        if (item != null) {
            item.isChecked = true;
        }
        // singleChoiceCurSelect still holds the previous tap here, because it is only updated at
        // the end.
        item = (AlertDialogCreator.CheckableItem) creator.mListView.getAdapter().getItem(creator.singleChoiceCurSelect);
        if (item != null) {
            item.isChecked = false;
        }
        creator.mListItemAdapter.notifyDataSetChanged();
        if (creator.mSingleChoiceListener != null) {
            creator.mSingleChoiceListener.onItemSelected(position);
        }
        // Saved last so the next tap clears this row.
        creator.singleChoiceCurSelect = position;
    }
}
