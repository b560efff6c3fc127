/*
 * Builds a dialog list row by inflating dialog_title_close_list_item into this RelativeLayout. It
 * exposes the row's text and check box as public fields for callers to fill.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

/**
 * Dialog list item with a name and a check box.
 */
public class DialogTitleCloseListItem extends RelativeLayout {

    public TextView mItemName;
    public CheckBox mItemBox;

    public DialogTitleCloseListItem(Context context) {
        super(context);

        // The layout is attached to this row, so item_text and item_box are looked up among the
        // row's own children right after inflation.
        LayoutInflater inflater = (LayoutInflater) App.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dialog_title_close_list_item, this);
        mItemName = (TextView) findViewById(R.id.item_text);
        mItemBox = (CheckBox) findViewById(R.id.item_box);
    }
}
