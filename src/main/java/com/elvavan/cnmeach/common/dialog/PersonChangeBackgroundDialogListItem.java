/*
 * Builds a dialog list row that pairs an image with a text by inflating
 * dialog_page_change_background_item into this RelativeLayout. Both views are exposed as public
 * fields for callers to fill.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

/**
 * Dialog list item with an image and a text.
 */
public class PersonChangeBackgroundDialogListItem extends RelativeLayout {

    public ImageView mItemImage;

    public TextView mItemText;

    public PersonChangeBackgroundDialogListItem(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) App.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached to this, inflate returns this row itself, so the lookups
        // through view search the row's children.
        View view = inflater.inflate(R.layout.dialog_page_change_background_item, this);
        
        mItemImage = (ImageView)view.findViewById(R.id.item_image);
        mItemText =(TextView)view.findViewById(R.id.item_text);
     

    }
}
