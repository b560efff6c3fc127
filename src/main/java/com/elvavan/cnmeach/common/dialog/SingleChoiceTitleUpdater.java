/*
 * Single-choice row handling that refreshes mListItemTitleCloseAdapter instead of mListItemAdapter
 * and also rewrites the title TextView given at construction.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

/**
 * Unchecks the last tapped row, checks the tapped one, then shows the tapped row's name in the
 * title.
 */
class SingleChoiceTitleUpdater implements AdapterView.OnItemClickListener {

    final AlertDialogCreator creator;
    final TextView titleView;

    SingleChoiceTitleUpdater(AlertDialogCreator creator, TextView titleView) {
        this.creator = creator;
        this.titleView = titleView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecking before checking matters when the same row is tapped again: with
        // singleChoiceCurSelect 3 and a tap on row 3, the row is cleared, then set, and stays
        // checked.
        AlertDialogCreator.CheckableItem item = (AlertDialogCreator.CheckableItem) creator.mListView.getAdapter().getItem(creator.singleChoiceCurSelect);
        if (item != null) {
            item.isChecked = false;
        }

        AlertDialogCreator.CheckableItem item2 = (AlertDialogCreator.CheckableItem) creator.mListView.getAdapter().getItem(position);
        if (item2 != null) {
            item2.isChecked = true;
        }
        creator.mListItemTitleCloseAdapter
                .notifyDataSetChanged();
        // The callback fires before the title changes, so it sees the old title text.
        if (creator.mSingleChoiceListener != null) {
            creator.mSingleChoiceListener.onItemSelected(position);
        }
        // The tapped row's name fills the TxtShowTimeLabel format string, formatted through
        // Context.getString.
        titleView
                .setText(creator.mContext
                        .getString(R.string.TxtShowTimeLabel,
                                item2.name));
        // Saved last so the next tap unchecks this row first.
        creator.singleChoiceCurSelect = position;
    }
}
