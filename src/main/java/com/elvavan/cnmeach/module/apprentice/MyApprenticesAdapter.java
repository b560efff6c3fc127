/*
 * Backs a list with the caller's own list object, so the caller's changes show up after
 * notifyDataSetChanged. getView recycles row views. On every bind it tags the avatar with that
 * row's information, which MyApprenticesAdapterTagClickListener reads to open the profile.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

import java.util.List;

import net.dalrira.MasterAndApprenticeInformation;

/**
 * Rows of a master/apprentice list: avatar (opens the profile) and nickname.
 */
class MyApprenticesAdapter extends BaseAdapter {
    /**
     * Package-visible so the avatar click listener can start activities from it.
     */
    final BaseActivity context;
    private final List<MasterAndApprenticeInformation> items;

    MyApprenticesAdapter(BaseActivity context, List<MasterAndApprenticeInformation> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching, so the ListView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.apprentice_list_item, parent, false);
        }
        MasterAndApprenticeInformation information = items.get(position);
        View avatar = convertView.findViewById(R.id.apprentice_item_avatar);
        // The tag is reset on every bind, so a recycled row points at its current item and not the
        // one it showed before.
        avatar.setTag(information);
        avatar.setOnClickListener(new MyApprenticesAdapterTagClickListener(this));
        ((TextView) convertView.findViewById(R.id.apprentice_item_name)).setText(information.getNickname());
        return convertView;
    }
}
