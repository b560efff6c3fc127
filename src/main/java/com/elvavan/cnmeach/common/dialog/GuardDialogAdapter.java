/*
 * Feeds a list of User objects to an AdapterView, one guard_dialog_item row per user showing an
 * avatar, a level badge and a day count. Rows are recycled through a holder kept in the row tag.
 * The adapter also listens for clicks on every avatar: it reads the row position back from the
 * avatar's tag and opens that user's NewFriendInfo screen.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

public class GuardDialogAdapter extends BaseAdapter implements View.OnClickListener{
	private ArrayList<User> mDatas;
	private Context mContext;
	
	public GuardDialogAdapter(Context context , ArrayList<User> datas){
		this.mContext = context;
		this.mDatas = datas;
	}
	@Override	
	public int getCount() {
		return mDatas.size();
	}
	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuardViewHolder holder;
		// Inflating with a null parent skips the parent's layout params. The holder caches the
		// three view lookups so recycled rows skip findViewById.
		if(convertView==null){
			holder = new GuardViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.guard_dialog_item, null);
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.iv_head);
			holder.stateView = (ImageView) convertView.findViewById(R.id.iv_head_state);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			
			convertView.setTag(holder);
		}else{
			holder = (GuardViewHolder)convertView.getTag();
		}
		User user = mDatas.get(position);
		// The position is stored on the avatar at every bind, not only when the row is created, so
		// clicks on a recycled row open its current user.
		holder.avatarView.setTag(position);
		holder.avatarView.setOnClickListener(this);
		showProtectPersonPhoto(user, holder.avatarView, holder.stateView, holder.nameView);
		
		return convertView;
	}

	private class GuardViewHolder{
		public NetworkedCacheableImageView avatarView;
		public ImageView stateView;
		public TextView nameView;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head:
			// The tag set in getView is an Integer that indexes mDatas. The context is then cast
			// to BaseActivity to start the screen, so this throws ClassCastException if the
			// adapter was built with any other context.
			int position = (Integer)v.getTag();
			User user = mDatas.get(position);
			Intent intent = new Intent(mContext, NewFriendInfo.class);
		    intent.putExtra("user", user);
		    ((BaseActivity)mContext).startMyActivity(intent);
			break;

		default:
			break;
		}
	}
	
	private void showProtectPersonPhoto(User user, NetworkedCacheableImageView personPhoto, ImageView personLevelImage, TextView protectTextView ) {
        String avatar = user.getmAvatar();
        personPhoto.loadImage(App.getBareFileId(avatar), false, false, 100, "");
        DebugLog.error("testzz level"+user.getNick()+",,,"+user.getRelation().getLevel());
        // Relation levels 1, 2 and 3 map to star, angel and god badges. For example, level 2 shows
        // selfpage_icon_angel.
        switch (user.getRelation().getLevel()){
            case 1:
                personLevelImage.setBackgroundResource(R.drawable.selfpage_icon_star);
                break;
            case 2:
            	personLevelImage.setBackgroundResource(R.drawable.selfpage_icon_angel);
                break;
            case 3:
            	personLevelImage.setBackgroundResource(R.drawable.selfpage_icon_god);
                break;
            default:
            	// Resource 0 removes the background, so a recycled row that showed a badge does
            	// not keep it for a user at another level.
            	personLevelImage.setBackgroundResource(0);
                
        }
        // The protect day count is joined directly to the R.string.day text. For example, 30
        // becomes "30" followed by that suffix with no space.
        if (protectTextView != null) {
            protectTextView.setText(user.getRelation().getProtectDays() + mContext.getString(R.string.day));
        }
    }
	
	
}
