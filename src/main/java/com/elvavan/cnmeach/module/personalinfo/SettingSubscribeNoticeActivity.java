/*
 * Screen listing recommended subscription packages and the user's subscribed ones. It broadcasts a
 * list request whenever it is created or resumed. eventReceiver listens only between onStart and
 * onStop. Package-private fields such as consumePackages, subscribedPackages and subscribedCount
 * feed refreshAdapters and the purchase dialogs. showBuyConfirmDialog attaches a
 * BuyConfirmListener for the chosen package, and buyPrivilege sends a purchase whose result
 * returns to a callback bound to this activity.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.view.MyListView;

import java.util.ArrayList;

import net.dalrira.ConsumePackage;

//订阅设置主页面
public class SettingSubscribeNoticeActivity extends TitleBarActivity {

	private ImageButton subscribeNoticeButton;
	MyListView subscribeNoticeList;
	private MyListView subscribedNoticeList;
	private TextView subscribeTipsText;
	private RelativeLayout recommendSubLayout;
	TextView msgText;
	/**
	 * Feeds recommendAdapter. It is null until initLists runs in onCreate and is emptied on
	 * finish.
	 */
	ArrayList<ConsumePackage> consumePackages = null;
	/**
	 * Feeds subscribedAdapter. Together with subscribedCount, it decides which tips text
	 * refreshAdapters shows.
	 */
	ArrayList<ConsumePackage> subscribedPackages = null;
	ArrayList<User> users = null;
	String userFilter = "";
	/**
	 * An empty string means no count is known. The value is spliced as-is into the tips text and
	 * the purchase success title.
	 */
	String subscribedCount = "";
	private SettingSubnoticeAdapter recommendAdapter = null;
	private MySubscribeNoticeAdapter subscribedAdapter = null;
	private final int timeoutMillis = 20000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "SettingSubscribeNoticeActivity");
		setContentLayout(R.layout.setting_subscribe_notice);
		initViews();
		initLists();
		requestSubscriptionList();
	}

	private void initViews() {
		leftUseImageButton(false);
		setCenterTextViewMessage(R.string.string_friend_info_online_notice);
		subscribeNoticeButton = (ImageButton) findViewById(R.id.setting_bar_subscribe_notice_button);
		subscribeNoticeList = (MyListView) findViewById(R.id.subscribe_notice_list);
		subscribedNoticeList = (MyListView) findViewById(R.id.subscribed_notice_list);
		subscribeTipsText = (TextView) findViewById(R.id.subscribe_notice_tips_text);
		recommendSubLayout = (RelativeLayout) findViewById(R.id.recommend_sub_list);
		msgText = (TextView) findViewById(R.id.msg);

		// A transparent cache color hint (alpha 0) keeps list scrolling from painting a solid
		// backdrop behind the rows.
		subscribeNoticeList.setCacheColorHint(0x00000000);
		subscribedNoticeList.setCacheColorHint(0x00000000);

		subscribeNoticeButton.setOnClickListener(clickListener);
		recommendSubLayout.setOnClickListener(clickListener);
		subscribedNoticeList.setOnItemClickListener(itemClickListener);
		updateView(findViewById(R.id.recommend_sub_list));

	}

	/**
	 * Called from onStart, so each start registers eventReceiver again. It is matched by the
	 * unregister in onStop.
	 */
	private void registerEventReceiver() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter
				.addAction(Events.NOTIFY_UI_GET_SUBSCRIPTION_PACKAGE_LIST);
		mIntentFilter
				.addAction(Events.NOTIFY_UI_BUY_SUBSCRIPTION_PACKAGE_SUCCESS);
		mIntentFilter
				.addAction(Events.NOTIFY_UI_BUY_SUBSCRIPTION_PACKAGE_FAIL);
		mIntentFilter.addAction(Events.NOTIFY_UI_SUBSCRIBE_USER_SUCCESS);
		mIntentFilter.addAction(Events.NOTIFY_UI_SUBSCRIBE_USER_FAIL);
		mIntentFilter.addAction(Events.NOTIFY_UI_GET_RECOMMENT_SUBSCRIBE_LIST);
		mIntentFilter.addAction(Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS);
		registerReceiver(eventReceiver, mIntentFilter);
	}

	private void initLists() {
		consumePackages = new ArrayList<ConsumePackage>();
		subscribedPackages = new ArrayList<ConsumePackage>();
	}

	/**
	 * Builds new adapters over the current lists on every call, then attaches both lists and
	 * rewrites the tips text.
	 */
	final void refreshAdapters() {
		recommendAdapter = new SettingSubnoticeAdapter(
				getApplicationContext(), consumePackages, adapterHandler);
		subscribedAdapter = new MySubscribeNoticeAdapter(this,
				subscribedPackages);
		// This tag is the same string passed to recycleBitmaps in onStop and onDestroy, which ties
		// this list's bitmaps to the activity.
		subscribedAdapter.setRecyleTag("SettingSubscribeNoticeActivity");
		setAbsListViewOnScrollListener(subscribedNoticeList);
		recommendAdapter.notifyDataSetChanged();
		subscribeNoticeList.setAdapter(recommendAdapter);
		recommendAdapter.notifyDataSetChanged();
		subscribedNoticeList.setAdapter(subscribedAdapter);

		// No count and no subscribed packages shows the empty-list title. Otherwise prefix, count
		// and suffix are joined: count "3" gives prefix + "3" + suffix, and an empty count with
		// packages present gives prefix + suffix.
		if (subscribedCount.equals("") && subscribedPackages.size() == 0) {
			subscribeTipsText.setText(getResources().getString(
					R.string.setting_subscribe_notice_no_list_title));
		} else {
			String text = getResources().getString(
					R.string.setting_subscribed_notice_tips)
					+ subscribedCount
					+ getResources().getString(
							R.string.setting_subscribed_notice_tips1);
			subscribeTipsText.setText(text);
		}
	}

	// 申请订阅列表
	void requestSubscriptionList() {
		Intent intent = new Intent();
		intent.setAction(Events.ACTION_REQUEST_SUBSCRIPTION_PACKAGE_LIST);
		// When App.isSendDataEnable() is false, no progress is shown and no request is sent. A
		// progress shown here is dismissed in onStop at the latest.
		if (App.isSendDataEnable()) {
			showLoadingProgress();
			sendBroadcast(intent);
		}
	}

	final void updateSubscribeState(String badFileID, String jid, String title) {

		if (subscribedPackages != null && subscribedPackages.size() > 0) {
			for (int i = 0; i < subscribedPackages.size(); i++) {

				if (subscribedPackages.get(i).getJid().equals(title)) {
				}
			}

			// The adapter is notified only when subscribedPackages is non-null and has entries.
			subscribedAdapter.notifyDataSetChanged();
		}

	}

	// 提示用户余额不足
	final void showNoMoneyDialog() {
		AlertDialogUtil m_dialog = new AlertDialogUtil(this, false, false,
				getString(R.string.string_no_money_alert),
				getString(R.string.string_no_money_recharge_info), null);
		m_dialog.setRightButtonName(getString(R.string.dialog_cancel));
		m_dialog.setRightKeySelector(R.drawable.dialogbox_button_cancel_selector);
		m_dialog.setRightKeyListener(new NoMoneyCancelListener(this, m_dialog));
		m_dialog.setLeftKeyListener(new NoMoneyRechargeListener(this, m_dialog));
		m_dialog.showDialog();
	}

	// 弹出订阅成功UI窗口
	void showBuySuccessDialog(String name) {

		// subscribedCount is read at call time, so the title shows whatever count was last stored.
		String title = getString(R.string.string_super_power_subscribe_buy_success)
				+ name
				+ getString(R.string.exchange_gold_title)
				+ "," + getString(R.string.string_super_power_sub_prefix)
				+ subscribedCount
				+ getString(R.string.string_super_power_sub_suffix);
		AlertDialogUtil m_dialog = new AlertDialogUtil(this, false, false,
				getString(R.string.setting_subscribe_notice_title), title);
		m_dialog.setLeftButtonName(getString(R.string.dialog_accp));
		m_dialog.setLeftKeyListener(new BuySuccessDismissListener(this,
				m_dialog));
		m_dialog.showDialog();
	}

	// 购买确认界面
	void showBuyConfirmDialog(ConsumePackage consumePackage) {
		AlertDialogUtil m_dialog = new AlertDialogUtil(this, false, false,
				getString(R.string.string_buy_confirm),
				getString(R.string.string_super_privilege_buy_dialog_base));
		// setMessage replaces the message given to the constructor. The full text ends with the
		// price and the gold word, so price 30 gives "...30" followed by the gold string.
		String message = getString(R.string.string_super_privilege_buy_dialog_base)
				+ getString(R.string.string_subscriber_power)
				+ getString(R.string.string_cost_alert)
				+ consumePackage.getPrice()
				+ getString(R.string.gold);
		m_dialog.setMessage(message);
		m_dialog.setLeftButtonName(getString(R.string.dialog_accp));
		m_dialog.setRightButtonName(getString(R.string.dialog_cancel));
		m_dialog.setRightKeySelector(R.drawable.dialogbox_button_cancel_selector);
		m_dialog.setLeftKeyListener(new BuyConfirmListener(this, m_dialog,
				consumePackage));
		m_dialog.setRightKeyListener(new BuyCancelListener(this, m_dialog));
		m_dialog.showDialog();
	}

	// 清除列表缓存
	final void clearLists() {
		if (consumePackages != null && consumePackages.size() > 0) {
			consumePackages.clear();
		}
		if (subscribedPackages != null && subscribedPackages.size() > 0) {
			subscribedPackages.clear();
		}
	}

	@Override
	public void finish() {
		clearLists();
		super.finish();
	}

	@Override
	protected void onResume() {
		// updateView runs before super.onResume. The list is requested on every resume, including
		// the first one right after onCreate.
		updateView(findViewById(R.id.recommend_sub_list));
		super.onResume();
		requestSubscriptionList();
	}

	@Override
	protected void onStart() {
		super.onStart();
		registerEventReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Bitmaps are recycled with false here and with true in onDestroy, both keyed by the tag
		// set in refreshAdapters.
		App.getApplication(this).getBitmapCache()
				.recycleBitmaps(false, "SettingSubscribeNoticeActivity");
		dismissLoadingProgress();
		// unregisterReceiver throws if eventReceiver is not registered; the catch keeps that from
		// ending onStop.
		try {
			unregisterReceiver(eventReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * Field initializers run when the activity object is constructed, before onCreate. These
	 * listeners and handlers therefore already exist when initViews attaches them.
	 */
	private BroadcastReceiver eventReceiver = new SubscribeReceiver(this);
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	private Handler adapterHandler = new AdapterHandler(this);
	private View.OnClickListener clickListener = new ClickListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.getApplication(this).getBitmapCache()
				.recycleBitmaps(true, "SettingSubscribeNoticeActivity");
	}

	private String productCode = "33763";
	Handler messageHandler = new MessageHandler(this);

	void buyPrivilege(String jidnick) {
		// Sends purchase type "subscribe" with an empty third argument. The result goes to a
		// BuyPrivilegeCallback holding this activity.
		App.buyPrivilege(jidnick, "subscribe", "", new BuyPrivilegeCallback(this));
	}
}
