/*
 * Builds a dialog list row by inflating dialog_list_item into this RelativeLayout itself. It keeps
 * public references to the row's text and check box so callers can set the name and checked state.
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
public class DialogListItem extends RelativeLayout {

    public TextView mItemName;
    public CheckBox mItemBox;

    public DialogListItem(Context context) {
        super(context);

        // Inflation uses the application context App.ctx, not the constructor's context. Passing
        // this as the root attaches the layout's views as children of the row, which is why the
        // findViewById calls below find them.
        LayoutInflater inflater = (LayoutInflater) App.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dialog_list_item, this);
        mItemName = (TextView) findViewById(R.id.item_text);
        mItemBox = (CheckBox) findViewById(R.id.item_box);
    }
}
