/*
 * Shows the users who sent flowers for one plaza message, with the data obtained by broadcast.
 * onCreate forwards msgId and orgId in a request broadcast, shows a cancellable progress and
 * registers the receiver, and the success notice then fills the list or shows the empty layout.
 * Avatar taps open a profile and the back view finishes the screen, after which finish unregisters
 * the receiver and onDestroy empties the adapter and this screen's cached bitmaps.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.view.SenderItem;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.PlazaSendFlowerInfo;

public class PlazaSenders extends TitleBarActivity {

	SenderAdapter adapter;
	ListView listView;
	LinearLayout emptyLayout;
	private String msgId;
	private String orgId;
	PlazaSendFlowerInfo flowerInfo;
	/**
	 * The filter built in registerSuccessReceiver admits only the success action, so the equals
	 * check below is a guard.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			String action = paramIntent.getAction();
			if (Events.NOTIFY_UI_GET_PLAZA_SENDER_LIST_SUCCESS.equals(action)) {
				dismissLoadingProgress();
				ArrayList<User> users = (ArrayList<User>) paramIntent
						.getSerializableExtra("users");
				// A null list and an empty list both lead to the empty layout.
				if(users != null && users.size() > 0){
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					// Each success reply replaces the adapter with a new one over the received
					// list, so a repeated reply redraws the whole list instead of appending to it.
					adapter = new SenderAdapter(PlazaSenders.this, users);
					listView.setAdapter(adapter);
				}else{
					listView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
				
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "PlazaSenders");
		g(R.layout.plaza_sender_list_info);
		hideTitleBar();
		msgId = getIntent().getStringExtra("msgId");
		orgId = getIntent().getStringExtra("orgId");
		initViews();
		setSligConfig(SligConfig.NON);
		requestSenderList();
		registerSuccessReceiver();
	}

	private void initViews() {
		a(findViewById(R.id.view_back));
		findViewById(R.id.view_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		emptyLayout = (LinearLayout) findViewById(R.id.no_appraise_record);
		// The empty layout stays hidden until a success reply carries no users.
		emptyLayout.setVisibility(View.GONE);
	}

	private void requestSenderList() {
		Intent i = new Intent(Events.ACTION_REQUEST_GET_PLAZA_SENDER_LIST_INFO);
		i.putExtra("msgId", msgId);
		i.putExtra("orgId", orgId);
		sendBroadcast(i);
		showLoadingProgress();
		// The progress can be cancelled, so the screen is not left blocked when no success reply
		// arrives.
		setLoadingProgressCancelAble(true);
	}
	
	private void registerSuccessReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Events.NOTIFY_UI_GET_PLAZA_SENDER_LIST_SUCCESS);
		registerReceiver(receiver, filter);
	}

	class SenderAdapter extends BaseAdapter {

		/**
		 * The constructor replaces this with the caller's list, which is kept rather than copied,
		 * so clearData empties that same list.
		 */
		private ArrayList<User> users = new ArrayList<User>();
		private Context context;

		public SenderAdapter(Context context1, ArrayList<User> users1) {
			context = context1;
			users = users1;
		}

		public int getCount() {
			return users.size();
		}

		public Object getItem(int position) {
			return users.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			SenderItem item;
			if (null == convertView) {
				item = new SenderItem(context);
			} else {
				item = (SenderItem) convertView;
			}

			item.tvUsername.setText("");
			item.tvTime.setText("");
			item.tvFlowerCount.setText("");
			item.tvUsername.setText(users.get(position).getNick());
			// getDataLine must hold whole seconds as a decimal string, because Long.parseLong
			// throws NumberFormatException otherwise.
			String time = formatTime(Long.parseLong(users.get(position)
					.getDataLine()));
			item.tvTime.setText(time);
			item.tvFlowerCount.setText("X" + users.get(position).getFlowers());
			item.tvAvatar.loadImage(App.getBareFileId(users.get(position).getmAvatar()),false, 0f,"PlazaSenders");
			// The User rides on the view's tag, so the click handler opens whoever the row shows
			// now, even after the row has been recycled.
			item.iconLayout.setTag(users.get(position));
			item.iconLayout.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					User u = (User) v.getTag();
					openUserInfo(u);
				}
			});
			return item;
		}
		
		public void clearData() {
			if (users != null) {
				users.clear();
				users = null;
			}
		}

	}

	/**
	 * Any click that reaches this method closes the screen after the base handling, and only the
	 * back view is registered here.
	 */
	public void onClick(View view) {
		super.onClick(view);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (adapter != null) {
			adapter.clearData();
			adapter = null;
		}
		// Frees the images that the rows loaded under the "PlazaSenders" tag.
		App.getApplication(this).getBitmapCache().clear(true,"PlazaSenders");
	}

	@Override
	public void finish() {
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
		// for example on a second finish call, and the catch lets finish complete anyway.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/**
	 * Treats time as seconds since the epoch, so 1500000000 becomes 1500000000000 ms, which is
	 * then shown as month-day hour:minute in the default time zone, without the year.
	 */
	private String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		Date date = new Date(time * 1000);
		String currendTime = sdf.format(date);
		return currendTime;
	}
	
	private void openUserInfo(User user) {
		Intent i = new Intent(this, NewFriendInfo.class);
		i.putExtra("user", user);
		startMyActivity(i);
	}

}
