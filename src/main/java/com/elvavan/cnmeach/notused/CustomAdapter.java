/*
 * Shows the body text of each MyApproachedTerms entry in a single-text row, recycling row views
 * through a tagged holder. The last row gets a different background selector from the rows above
 * it.
 */
package com.elvavan.cnmeach.notused;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.util.ArrayList;

import net.dalrira.MyApproachedTerms;

public class CustomAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * The caller's list itself, not a copy, so getCount reads its current size.
     */
    private ArrayList<MyApproachedTerms> mlist = null;

    public CustomAdapter(Context context, ArrayList<MyApproachedTerms> mlist) {
        this.mContext = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int index) {
        return mlist.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomItemHolder holder;
        if (convertView == null) {
            convertView = App.layoutinflater.inflate(R.layout.custom_item, null);
            holder = new CustomItemHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.custom_text);
            convertView.setTag(holder);
        } else {
            holder = (CustomItemHolder) convertView.getTag();
        }

        MyApproachedTerms item = (MyApproachedTerms) getItem(position);

        if (item != null) {
            holder.textView.setText(item.getBody());
        }
        // The last row uses setting_bg_3down_selector and every other row uses
        // setting_bg_2center_selector, and a sole item counts as last. For example, with 3 items,
        // positions 0 and 1 get the center selector and position 2 gets the down one.
        if (getCount() - 1 == 0) {
            holder.textView.setBackgroundResource(R.drawable.setting_bg_3down_selector);
        } else if (position == getCount() - 1) {
            holder.textView.setBackgroundResource(R.drawable.setting_bg_3down_selector);
        } else {
            holder.textView.setBackgroundResource(R.drawable.setting_bg_2center_selector);
        }

        return convertView;
    }

    private class CustomItemHolder {
        private TextView textView;
    }

}
