/*
 * Turns a list of CustTitles into plain TextView rows, one per entry, each showing the entry's
 * getId() text with 24-pixel padding on every side. The list is held by reference, not copied, so
 * the owner must call notifyDataSetChanged after changing it.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.dalrira.CustTitles;

/** One row per custom title of PersonalTitleActivity. */
public class PersonalTitleAdapter extends BaseAdapter {

    private final Context context;
    private final List<CustTitles> titles;

    public PersonalTitleAdapter(Context context, List<CustTitles> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setPadding(24, 24, 24, 24);
        row.setText(titles.get(position).getId());
        return row;
    }
}
