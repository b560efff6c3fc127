/*
 * A list adapter for the user's subscriptions, where each row shows a ConsumePackage's avatar,
 * nickname, expiry date and id. getView reuses rows through a holder tag and picks a background by
 * the row's place in the list. It then builds the expiry and id texts from the package fields,
 * resetting each view so a recycled row shows nothing from its previous package.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.dalrira.ConsumePackage;

public class MySubscribeNoticeAdapter extends ViewAdapter {
	
	private Context mContext = null;
	private ArrayList<ConsumePackage> mlist = null;
	private LayoutInflater layoutInflater;
	/**
	 * Every getView call sets this to the progress bar of the row being bound, so it always holds
	 * the most recent row's bar.
	 */
	private ProgressBar headProgress;
	public MySubscribeNoticeAdapter(Context mContext,
			ArrayList<ConsumePackage> mlist) {
		this.mContext = mContext;
		this.mlist = mlist;
		layoutInflater = LayoutInflater.from(this.mContext);
	}
	
	private class SubscribeViewHolder{
		private RelativeLayout itemLayout;
		private NetworkedCacheableImageView headIcon;
		private ProgressBar progressBar;
		private TextView nameText;
		private TextView timeText;
		private TextView idText;
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubscribeViewHolder holder = null;
		
		if(convertView == null){
			convertView = layoutInflater.inflate(R.layout.setting_my_subscribe_notice_listview_item, null);
			holder = new SubscribeViewHolder();
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.my_subscribed_view);
			holder.headIcon = (NetworkedCacheableImageView) convertView.findViewById(R.id.my_subscribed_head_icon);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.my_subscribed_head_progress);
			holder.nameText = (TextView) convertView.findViewById(R.id.my_subscribed_name_text);
			holder.timeText = (TextView) convertView.findViewById(R.id.my_subscribed_time_text);
			holder.idText = (TextView) convertView.findViewById(R.id.my_subscribed_id_text);
			convertView.setTag(holder);
		}else{
			holder = (SubscribeViewHolder) convertView.getTag();
		}
		
		ConsumePackage pack = (ConsumePackage) getItem(position);
		
		String timeoutString = "";
		// The avatar is reset to the default drawable first, so a recycled row never keeps the
		// previous package's image when this package has no image id.
		holder.headIcon.setImageResource(R.drawable.person_center_female);
		headProgress = holder.progressBar;
		
		// A single item gets the one-row background. Otherwise the first row gets the top
		// background, the last the bottom one, and the rest the middle one; for example, with
		// three items, rows 0, 1 and 2 get up, center and down.
		if(getCount()-1==0){
			holder.itemLayout.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
		}else if (position == 0) {
			holder.itemLayout.setBackgroundResource(R.drawable.setting_bg_1up_selector);
		}else if(position == getCount()-1){
			holder.itemLayout.setBackgroundResource(R.drawable.setting_bg_3down_selector);
		}else{
			holder.itemLayout.setBackgroundResource(R.drawable.setting_bg_2center_selector);
		}
		
		
		if (pack != null && pack.getImageFileId() != null && !pack.getImageFileId().equals("")) {
			holder.headIcon.loadImage(pack.getImageFileId(),
					false, 10.0f,getRecyleTag());
		}
		
		holder.nameText.setText(pack.getNick());
		
		// The expiry is formatted only when it is present and is not the literal text "null".
		// Otherwise the time text is set to empty, which also clears a recycled row.
		if(pack!=null&&pack.getExpiredtime()!=null&&!"".equals(pack.getExpiredtime())&&!"null".equals(pack.getExpiredtime())){
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			// expiry time is given in seconds
			Date newDate = new Date(Long.parseLong(pack.getExpiredtime())*1000);
			String timeout = format.format(newDate);
			// In English the timeout label comes before the date; in other languages it comes
			// after.
			if (Locale.getDefault().getLanguage().equals("en")){
				timeoutString = mContext.getString(R.string.timeout) + timeout;
			}else{
				timeoutString = timeout + mContext.getString(R.string.timeout);
			}
		}
		holder.timeText.setText(timeoutString);
		
		String idString = pack.getJid();
		// A null or empty jid clears the id text. Otherwise the id label is followed by
		// StringUtil.jidToId of the jid.
		if (idString != null && idString.length()>0) {
			holder.idText.setText(mContext.getString(R.string.string_id) + StringUtil.jidToId(idString));
		}else {
			holder.idText.setText("");
		}
		return convertView;
	}
	
}
