/*
 * A list adapter that shows one avatar per User, taking each image id from the list given to the
 * constructor. getView reuses recycled rows through a holder stored as the row's tag, so the image
 * view is looked up only once per inflated row.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

public class MasterAdapter extends BaseAdapter implements
View.OnClickListener{
    private ArrayList<User> users = new ArrayList<User>();
    private Context mContext;
    public MasterAdapter(Context mContext, ArrayList<User> users) {
        super();
        this.mContext = mContext;
        // The caller's list reference is kept, so getCount and getView follow later changes to
        // that list.
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        if (convertView == null) {
            holder = new UserViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sworn_dialog_user_item, null);
            holder.avatar = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        // The avatar is tagged with the position it is about to show, replacing any tag left by a
        // recycled row.
        holder.avatar.setTag(position);

        // Each user's image id passes through App.getBareFileId before loading.
        holder.avatar.loadImage(
				App.getBareFileId(users.get(position)
                        .getImageFileId()), false,100.0f,"");

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    static class UserViewHolder {
        public NetworkedCacheableImageView avatar;
    }


}
