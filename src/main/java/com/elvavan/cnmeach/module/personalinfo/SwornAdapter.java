/*
 * List adapter over a caller-supplied list of Fellow entries. It inflates sworn_dialog_user_item
 * rows, reuses row views through a holder kept in the row tag, and shows each fellow's avatar and
 * seniority. Its onClick turns a tapped avatar's position back into a fellow and opens
 * NewFriendInfo for that user.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

import net.dalrira.Fellow;

public class SwornAdapter extends BaseAdapter implements View.OnClickListener {
	private ArrayList<Fellow> users = new ArrayList<Fellow>();
	private Context mContext = null;

	public SwornAdapter(Context context,ArrayList<Fellow> users) {
		mContext = context;
		// Stores the caller's list object itself, replacing the empty default, so edits to it show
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
		return id;
	}

	static class SwornAdapterHolder {
		public NetworkedCacheableImageView avatarView;
		public TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwornAdapterHolder holder = null;
		if (convertView == null) {
			holder = new SwornAdapterHolder();
			// Inflating with a null parent drops the row root's layout parameters.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.sworn_dialog_user_item, null);
			holder.avatarView = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.iv_head);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (SwornAdapterHolder) convertView.getTag();
		}
		// Tagging the avatar with its position is what lets onClick find the fellow, and it is
		// refreshed each time a recycled row is rebound.
		holder.avatarView.setTag(position);
		holder.avatarView.loadImage(
				App.getBareFileId(users.get(position).getAvatar()), false,
				100.0F, "");
		holder.nameView.setText(users.get(position).getSeniority());
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head:
			// The tag must be the Integer set in getView. Only the username is copied into the new
			// User. mContext must be a BaseActivity for the cast below.
			int	position = (Integer)v.getTag();
			Fellow fellow = users.get(position);
			User user = new User();
			user.setJid(fellow.getUsername());
			Intent intent = new Intent(mContext, NewFriendInfo.class);
			intent.putExtra("user", user);
			((BaseActivity) mContext).startMyActivity(intent);
			break;
		}
	}

}
