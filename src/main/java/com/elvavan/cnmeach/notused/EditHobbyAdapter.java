/*
 * Lists Interest entries as rows with a name and a tick box, drawing tickbox_on for checked
 * interests and tickbox otherwise; row views are recycled through a tagged holder.
 */
package com.elvavan.cnmeach.notused;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.searchuser.entity.Interest;

import java.util.ArrayList;

public class EditHobbyAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * Replaced in the constructor by the caller's list, which is used directly rather than copied,
     * so a change to an Interest's checked flag there shows once the list redraws.
     */
    private ArrayList<Interest> interstslist = new ArrayList<Interest>();

    public EditHobbyAdapter(ArrayList<Interest> interests, Context context) {
        this.interstslist = interests;
        this.mContext = context;
    }

    public int getCount() {
        return interstslist.size();
    }

    @Override
    public Object getItem(int position) {
        return interstslist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HobbyItemHolder holder;
        if (convertView == null) {
            convertView = App.layoutinflater.inflate(R.layout.edit_hobby_list_item, null);
            holder = new HobbyItemHolder();
            holder.selectImage = (ImageView) convertView.findViewById(R.id.select_image);
            holder.hobbyText = (TextView) convertView.findViewById(R.id.hobby_text);
            convertView.setTag(holder);
        } else {
            holder = (HobbyItemHolder) convertView.getTag();
        }

        Interest interest = null;
        // Guarded by size so the lookup is skipped when the list is empty.
        if (interstslist.size() > 0) {
            interest = interstslist.get(position);
        }
        if (interest != null) {
            holder.hobbyText.setText(interest.getInterest_name());
            // Both branches set the background, so a recycled row never keeps the previous row's
            // tick state.
            if (interest.isChecked()) {
                holder.selectImage.setBackgroundResource(R.drawable.tickbox_on);
            } else {
                holder.selectImage.setBackgroundResource(R.drawable.tickbox);
            }
        }

        return convertView;
    }

    private class HobbyItemHolder {
        private ImageView selectImage;
        private TextView hobbyText;
    }

}
