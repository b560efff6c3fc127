/*
 * Adapts a list of Gifts to single-text rows built from the shop_gift_list_item format. The list
 * reference is stored as given, so changes the caller makes to it show after the adapter is
 * notified.
 */
package com.elvavan.cnmeach.module.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import java.util.ArrayList;

import net.dalrira.Gifts;

/**
 * The gifts of a list (the gift list of GiftListPopWindow): each row the gift's name, its count
 * and who sent it.
 */
public class GifeListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Gifts> gifts;

    public GifeListAdapter(Context context, ArrayList<Gifts> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows its row when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The stock simple_list_item_1 layout has a TextView as its root, and the cast below
            // relies on that.
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        Gifts gift = gifts.get(position);
        // A null sender nick becomes "", so the format never prints "null".
        String sender = gift.getSendNick() == null ? "" : gift.getSendNick();
        ((TextView) convertView).setText(context.getString(R.string.shop_gift_list_item, gift.getName(), gift.getCount(), sender));
        return convertView;
    }
}
