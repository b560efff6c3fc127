/*
 * List adapter over a caller-supplied User list. It inflates sworn_dialog_user_item rows, reuses
 * them through a holder kept in the row tag, and loads each user's large avatar, passed through
 * App.getBareFileId, into the row image.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

public class SwornUserListAdapter extends BaseAdapter {
	private ArrayList<User> users = new ArrayList<User>();
	private Context context = null;
	
	public SwornUserListAdapter(Context context,ArrayList<User> users) {
		this.context = context;
		// Keeps the caller's list object rather than the empty default, so list changes appear
		// after notifyDataSetChanged.
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int item) {
		return users.get(item);
	}

	@Override
	public long getItemId(int id) {
		// The position doubles as the row id, so ids follow list order.
		return id;
	}
	/**
	 * Holds the two looked-up views so recycled rows skip findViewById.
	 */
	static class SwornUserListHolder{
		public NetworkedCacheableImageView avatarView;
		public TextView nameView;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwornUserListHolder holder = null;
		if(convertView == null){
			holder = new SwornUserListHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.sworn_dialog_user_item, null);
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.iv_head);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder = (SwornUserListHolder)convertView.getTag();
		}
		holder.avatarView.loadImage(App.getBareFileId(users.get(position).getLarge_avatar()), false, 100.0F,"");
		return convertView;
	}

}
