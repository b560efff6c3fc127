/*
 * Lists flower bundles that can be sent to the user of a plaza post; each row shows the count and
 * a price in jindou or gold, or a free label. Each bind builds a PlazaSendFlowerInfo from the row
 * and the post and tags it on the send button, whose SendFlowerClickListener gets this adapter.
 * The confirm dialog's left key gets a SendFlowerConfirmListener, and sendFlower broadcasts the
 * request for another component to carry out.
 */
package com.elvavan.cnmeach.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.ArrayList;

import net.dalrira.FlowerInfo;
import net.dalrira.PlazaSendFlowerInfo;

public class PlazaSendFlowerAdapter extends BaseAdapter {
	private ArrayList<FlowerInfo> flowers;
	Context context;
	private Tweet tweet;
	private static final String TAG = "PlazaSendFlowerAdapter";
	private ProgressBar progressBar;
	long lastClick = 0;

	private PlazaSendFlowerInfo senderInfo;
	/**
	 * Static, so each new adapter replaces the handler for every instance.
	 */
	private static Handler mHandler;

	public PlazaSendFlowerAdapter(Context context,
			ArrayList<FlowerInfo> flowers, Tweet tweet, Handler mHandler) {
		this.context = context;
		this.flowers = flowers;
		this.tweet = tweet;
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		PlazaSendFlowerAdapter.mHandler = mHandler;
	}

	@Override
	public int getCount() {
		return flowers.size();
	}

	@Override
	public Object getItem(int position) {
		return flowers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlowerViewHolder holder = null;

		if (convertView == null) {
			holder = new FlowerViewHolder();
			convertView = View.inflate(context,
					R.layout.plaza_send_flower_item, null);
			holder.moneyTypeIcon = (ImageView) convertView
					.findViewById(R.id.iv_money_type);
			holder.sendButton = (TextView) convertView
					.findViewById(R.id.tv_send_flower_button);
			holder.coinText = (TextView) convertView
					.findViewById(R.id.tv_send_flower_coin);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_send_flower_count);

			convertView.setTag(holder);
		} else {
			holder = (FlowerViewHolder) convertView.getTag();
		}

		FlowerInfo info = flowers.get(position);
		holder.countText.setText("X" + info.getFlowers());
		int freeCount = NumberParser.parseIntOr(info.getFreeCount(), 0);
		// Only the first row can show as free: position 0 with a free count above 0 shows the
		// no-value text. Otherwise a non-zero jindou price wins over gold; e.g. jindou "0" and
		// gold "20" shows 20 with the gold icon. When no case applies, the texts stay as the
		// recycled view had them.
		if (position == 0 && freeCount > 0) {
			holder.coinText.setText(context.getString(R.string.setting_gift_no_value));
			holder.moneyTypeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
		} else if (!TextUtils.isEmpty(info.getJindou()) && NumberParser.parseIntOr(info.getJindou(), 0) != 0) {
			// 显示金豆
			holder.coinText.setText(info.getJindou());
			holder.moneyTypeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
		} else if (!TextUtils.isEmpty(info.getGold()) && NumberParser.parseIntOr(info.getGold(), 0) != 0) {
			// 显示金币
			holder.coinText.setText(info.getGold());
			holder.moneyTypeIcon.setBackgroundResource(R.drawable.wallet_icon_gold_big);
		}


		// Replaces the senderInfo field on every bind; the tag set next keeps this row's own
		// instance, because the field is overwritten by the next row.
		initData(info, tweet);

		holder.sendButton.setTag(senderInfo);
		holder.sendButton.setOnClickListener(new SendFlowerClickListener(this));

		return convertView;
	}

	/**
	 * Copies the post's id, user and nick and the row's flower count, free count and prices into a
	 * new send request; the org id is set from PlazaFragment.allOrgId.
	 */
	private void initData(FlowerInfo info, Tweet tweet) {
		//构造用户送花实体类信息
		senderInfo = new PlazaSendFlowerInfo();
		int freeCount = NumberParser.parseIntOr(info.getFreeCount(), 0);
		String msgId = ""+tweet.getId();
		String username = tweet.getUsername();
		String orgId = tweet.getGroup();
		String nick  = tweet.getNick();
		senderInfo.setMsgId(msgId);
		senderInfo.setReceiver(username);
		senderInfo.setOrgId(PlazaFragment.allOrgId);
		senderInfo.setSendflowers(info.getFlowers());
		senderInfo.setFreeCount(freeCount);
		senderInfo.setReceiverNick(nick);
		senderInfo.setJindou(info.getJindou());
		senderInfo.setGold(info.getGold());
	}
	
	/**
	 * 送花项
	 *
	 */
	private class FlowerViewHolder {
		public ImageView moneyTypeIcon;
		public TextView sendButton;
		public TextView coinText;
		public TextView countText;
	}

	/**
	 * 发送送花请求
	 * 
	 * @param info
	 */
	final void sendFlower(PlazaSendFlowerInfo info) {
		// The request travels as a broadcast: the info sits under "sendInfo" in a bundle stored as
		// the "data" extra, so receivers must unpack both levels.
		Intent intent = new Intent(
				Events.ACTION_REQUEST_PLAZA_SEND_FLOWER);
		Bundle bundle = new Bundle();
		bundle.putSerializable("sendInfo", info);
		intent.putExtra("data", bundle);
		context.sendBroadcast(intent);
	}


	private AlertDialogCreator mDialogCreator;

	/**
	 * 送花确认框
	 * 
	 * @param info
	 * @param c
	 */
	final void showConfirmSendFlowerDialog(PlazaSendFlowerInfo info,
			Context c) {
		mDialogCreator = null;
		// The dialog is attached to the activity that ActivityManager reports as current, not to
		// c, which only supplies strings.
		mDialogCreator = AlertDialogCreator.createTwoButtonNormalDialog(
				ActivityManager.getActivityManager().getCurrentActivity(), false);
		String msg = "";
		// Jindou is checked before gold, as in getView; if both are missing or zero, the message
		// stays empty.
		if (!TextUtils.isEmpty(info.getJindou())
				&& NumberParser.parseIntOr(info.getJindou(), 0) != 0) {
			msg = String
					.format(c
									.getResources()
									.getString(
											R.string.string_plaza_send_flower_to_andone_dialog_for_jindou),
							info.getJindou(), info.getSendflowers(),
							info.getReceiverNick());
		} else if (!TextUtils.isEmpty(info.getGold())
				&& NumberParser.parseIntOr(info.getGold(), 0) != 0) {
			msg = String
					.format(c
									.getResources()
									.getString(
											R.string.string_plaza_send_flower_to_andone_dialog_for_gold),
							info.getGold(),
							info.getSendflowers(),
							info.getReceiverNick());
		}

		mDialogCreator.setMessage(msg);
		mDialogCreator.setTitle(c.getString(R.string.string_reminder));
		// Only the left key gets a listener here, bound to this adapter and the same info.
		mDialogCreator.setLeftKeyListener(new SendFlowerConfirmListener(this, info));
		mDialogCreator.showDialog();
	}



}
