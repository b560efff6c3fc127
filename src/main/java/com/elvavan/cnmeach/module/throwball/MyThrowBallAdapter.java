/*
 * Binds Ball items to item_mythrowball rows, using a ViewHolder kept in each row's tag. Each row
 * shows the receiver's avatar or a fallback icon, an unread marker, the address and a formatted
 * throw date. The list is held by reference, so the owner changes it and calls
 * notifyDataSetChanged. updateSingleRow redraws one visible row in place instead of refreshing the
 * whole list.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.common.util.DateUtil;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

public class MyThrowBallAdapter extends NewViewAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Ball> list;

	public MyThrowBallAdapter(Context context, ArrayList<Ball> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the row root's layout params are not resolved
			// against the ListView.
			convertView = inflater.inflate(R.layout.item_mythrowball, null);
			holder.headImage = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.iv_head);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.tv_date);
			holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
			holder.unreadTip = (ImageView) convertView.findViewById(R.id.iv_ball_new_unread_tip);
			// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Ball ball = list.get(position);
		// A null ball leaves a recycled view showing whatever it was last bound to.
		if (ball != null) {
			// A null or empty avatar id shows the fallback drawable; otherwise the id goes through
			// App.getBareFileId and is loaded.
			if (TextUtils.isEmpty(ball.getReceive_avatar())) {
				holder.headImage.setImageResource(R.drawable.xiuqiu_icon_wxiuqiu);
			} else {
				holder.headImage.loadImage(App.getBareFileId(ball
						.getReceive_avatar()), false, 100.0F, this.getClass()
						.getSimpleName());
			}
			// unread_num must be a decimal integer string, or parseInt throws. For example, "0"
			// hides the marker and "3" shows it.
			if (Integer.parseInt(ball.getUnread_num())> 0) {
				holder.unreadTip.setVisibility(View.VISIBLE);
			} else {
				holder.unreadTip.setVisibility(View.GONE);
			}
			holder.addressText.setText(ball.getBall_addr());
			// throw_time is taken as seconds and multiplied into milliseconds as a long for
			// formatDay; 1500 becomes 1500000.
			holder.dateText.setText(DateUtil.formatDay(Long.parseLong(ball.getThrow_time())*1000L));
		}
		return convertView;
	}

	@Override
	public int getRealCount() {
		return list.size();
	}

	public void updateSingleRow(ListView listView, Ball target) {
		if (listView != null) {
			try {
				// Only visible rows are searched, so a target off screen is not redrawn here and
				// shows its new state when it is next bound.
				int start = listView.getFirstVisiblePosition();
				int end = listView.getLastVisiblePosition();
				for (int index = start; index <= end; index++) {
					// The match is by identity, so target must be the very object the list holds.
					if (target == listView.getItemAtPosition(index)) {
						// getChildAt takes an index among visible children, so the first visible
						// position is subtracted. With positions 4 to 9 visible and a match at 6,
						// the child is 2.
						int dataIndex = index - start;
						View view = listView.getChildAt(dataIndex);
						// index - 1 turns the ListView position into a list index, matching the
						// one-row offset in MyThrowBallActivity.onItemClick.
						getView(index - 1, view, listView);
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	class ViewHolder {
		private NetworkedCacheableImageView headImage;
		private TextView addressText;
		private TextView dateText;
		private TextView numText;
		private ImageView unreadTip;
	}

}
