/*
 * Binds a list of gift givers to rows of the discover_user_row layout, showing each giver's place,
 * avatar, nick and heat. The adapter reads the list it was given on every call. Whoever holds that
 * list changes the rows by changing it and then notifying the adapter.
 */
package com.elvavan.cnmeach.module.marry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * The gift ranking of a wedding (the rank list of GiftListPopWindow): the givers in rank order,
 * each with the heat of the gifts given.
 */
public class GiftRankAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Stored as passed and never changed here.
     */
    private final ArrayList<User> givers;

    public GiftRankAdapter(Context context, ArrayList<User> givers) {
        this.context = context;
        this.givers = givers;
    }

    @Override
    public int getCount() {
        return givers.size();
    }

    @Override
    public Object getItem(int position) {
        return givers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names the same giver only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled one. Every field is rewritten below, so
        // values from a recycled row never show.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discover_user_row, parent, false);
        }
        // The rank text is position + 1, so the giver at index 0 shows as 1. The list's order is
        // the ranking.
        User giver = givers.get(position);
        ((TextView) convertView.findViewById(R.id.discover_row_rank)).setText(String.valueOf(position + 1));
        ((NetworkedCacheableImageView) convertView.findViewById(R.id.discover_row_avatar))
                .loadImage(giver.getAvatar(), true, 0F, "GiftRankAdapter");
        ((TextView) convertView.findViewById(R.id.discover_row_nick)).setText(giver.getNick());
        ((TextView) convertView.findViewById(R.id.discover_row_detail)).setText(giver.getHotdegree());
        return convertView;
    }
}
