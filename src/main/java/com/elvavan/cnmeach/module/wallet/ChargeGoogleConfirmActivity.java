/*
 * Runs the recharge confirmation screen: it shows the chosen recharge item, lists payment channels
 * and starts the payment for the channel the user taps. onCreate builds the views, reads the item
 * from the intent and fills the table, keeping a list of channel codes in the same order as the
 * table rows. Most channels first broadcast an order request, then wait on resultReceiver for
 * broadcasts that lead to the next step: the Alipay task, the UnionPay plugin or the WeChat
 * payment. The shared static orderId, amountText and payType carry one payment attempt across
 * these callbacks. TimeoutHandler swaps progress dialogs and arms sixty-second timeouts while an
 * order or a payment result is pending.
 */
package com.elvavan.cnmeach.module.wallet;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.caltenor.view.tableview.ALBasicListItem;
import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.ViewItem;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.WebViewManager;
import com.elvavan.cnmeach.common.util.weixin.GoogleWeixinUtil;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.unionpay.UPPayAssistEx;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import net.dalrira.GoogleChargeHttpResultWrap;
import net.dalrira.GoogleChargeHttpRqWrap;
import net.dalrira.HttpResultWrap;
import net.dalrira.RechargeInfo;
import net.dalrira.RechargeItem;
import net.dalrira.UPPayInfo;
import net.dalrira.VersionConfig;
import net.dalrira.WebPageConfig;
import net.calnovan.ALXmppEvent;
import net.calnovan.HttpDataAsynHelper;

public class ChargeGoogleConfirmActivity extends TitleBarActivity {
	/*
	 * 1:支付宝，3：充值卡支付，
	 */

	ArrayList<Integer> payTypes = new ArrayList<Integer>();
	/**
	 * Set in onCreate when the package name equals either the website or the Google package
	 * resource; it adds the WeChat row, so it must be set before populateView runs.
	 */
	private boolean isGooglePackage = false;
	private ALTableView tableView;
	private RechargeItem rechargeItem;

	/**
	 * Static, so it is shared by every instance of this screen; each start*Pay method overwrites
	 * it, and the later status check, auth-code submit and WeChat payment read the latest value.
	 */
	static String orderId = "";
	/**
	 * Whole-yuan amount parsed from the item's rmb string, 0 when it is missing or unparseable;
	 * the web pay page and the Unicom and Mobile paths send it as text.
	 */
	int amount = 0;
	Format dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * True when App.downLoadUrl equals "wostore.com" ignoring case; it suppresses every payment
	 * row.
	 */
	private boolean isWostoreChannel = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, this.getClass().getSimpleName());

		// Views must exist first because populateView writes into the content layout and
		// buildPayItems uses tableView.
		initView((View) null);

		// Replaces the field's default product id with the resource value before any payment path
		// reads it.
		productId = getString(R.string.string_alipay_production_id);

		if (getResources().getString(R.string.package_website).equals(this.getPackageName())
				|| getResources().getString(R.string.package_google).equals(this.getPackageName())) {
			isGooglePackage = true;
		}
		if ("wostore.com".equalsIgnoreCase(App.downLoadUrl)) {
			isWostoreChannel = true;
		}
		// initData must run before populateView, which closes the screen when no item was passed.
		initData();
		populateView();
	}

	@Override
	protected void initData() {
		super.initData();
		rechargeItem = (RechargeItem) getIntent().getSerializableExtra("item");
		if (rechargeItem != null) {
			// For example, an rmb of "30" gives 30 and "abc" gives 0.
			amount = NumberParser.parseIntOr(rechargeItem.getRmb(), 0);
		}
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setContentLayout(R.layout.confirm_charger);
		setCenterTextViewMessage(R.string.TxtComfirmCharge);
		tableView = (ALTableView) findViewById(R.id.aLTableView2);
		setSligConfig(SligConfig.NON);
		hideRightButton(true);
		leftUseImageButton(false);
	}

	@Override
	public void onActivityFinished() {
		super.onActivityFinished();
		// Drops pending progress and timeout messages so no dialog opens after the screen has
		// finished.
		timeoutHandler.removeMessages(0);
		timeoutHandler.removeMessages(1);
		timeoutHandler.removeMessages(2);
		timeoutHandler.removeMessages(3);
		unregisterResultReceiver();
	}

	private void populateView() {
		// Without an item there is nothing to pay for, so the screen closes before any row is
		// built.
		if (rechargeItem == null) {
			finish();
		} else {
			setViewText(R.id.account, App.myAccount.getUsername());
			setViewText(R.id.nick, App.myVcard.getNick());
			
			// The bonus row is shown only when the item has a non-empty award description.
			if(!TextUtils.isEmpty(rechargeItem.getAwarddesc())){
				setViewText(R.id.precent,rechargeItem.getAwarddesc());
				showView(R.id.precent_layout);
			}else{
				hideView(R.id.precent_layout);
			}
			
			setViewText(R.id.amount, rechargeItem.getGold() + getString(R.string.gold));
			setViewText(R.id.rmb, rechargeItem.getRmb() + getString(R.string.string_rmb_yuan));

			buildPayItems();
		}
	}

	/**
	 * Each row is added to the table together with a code appended to payTypes, so a row's index
	 * maps to its channel; for a non-Google package the rows are Alipay(1), UnionPay(5), card(3)
	 * and other(-1), and tapping index 2 selects 3.
	 */
	private void buildPayItems() {
		tableView.setClickListener(itemClickListener);
		ALBasicListItem basicItem = null;
		ViewItem viewItem = null;
		
		// On the Wostore channel both blocks are skipped, so the table is committed with no rows.
		if (!isWostoreChannel) {

			// 支付宝

			basicItem = new ALBasicListItem(this);
			basicItem.setDrawable(R.drawable.duimian_recharge_zhifubaoico);
			basicItem.title.setText(R.string.string_recharge_new_alipay);
			basicItem.setRecommendTips(true);
			payTypes.add(1);
			viewItem = new ViewItem(basicItem);
			tableView.addViewItem(viewItem);

			
			if (isGooglePackage) {
				basicItem = new ALBasicListItem(this);
				basicItem.setDrawable(R.drawable.duimian_recharge_weixinico);
				basicItem.title.setText(R.string.string_weixin_pay);
				payTypes.add(6);
				viewItem = new ViewItem(basicItem);
				tableView.addViewItem(viewItem);
			}

			// 银联
			basicItem = new ALBasicListItem(this);
			basicItem.setDrawable(R.drawable.duimian_recharge_yinlianico);
			basicItem.title.setText(R.string.TxtChargeUpPay);
			payTypes.add(5);
			viewItem = new ViewItem(basicItem);
			tableView.addViewItem(viewItem);

			// 充值卡

			basicItem = new ALBasicListItem(this);
			basicItem.setDrawable(R.drawable.duimian_recharge_chongzhikaico);
			basicItem.title.setText(R.string.string_recharge_cardpay);
			payTypes.add(3);
			viewItem = new ViewItem(basicItem);
			tableView.addViewItem(viewItem);
		}

		if (!isWostoreChannel) {
			// 其他
			basicItem = new ALBasicListItem(this);
			basicItem.setDrawable(R.drawable.duimian_recharge_qitaico);
			basicItem.title.setText(R.string.TxtChargeOther);
			// Code -1 marks the row that opens the remittance information page instead of a
			// payment.
			payTypes.add(-1);
			viewItem = new ViewItem(basicItem);
			tableView.addViewItem(viewItem);

			// 支付宝海外充值

		if (getResources().getString(R.string.package_google).equals(this.getPackageName())) {

				basicItem = new ALBasicListItem(this);
				basicItem.setDrawable(R.drawable.recharge_icon_alipay);
				basicItem.title.setText(R.string.string_alipay_haiwai_chongzhi);
				// The overseas Alipay row (code 10) appears only for the Google package, not the
				// website package.
				payTypes.add(10);
				viewItem = new ViewItem(basicItem);
				tableView.addViewItem(viewItem);
			}

		}
		tableView.commit();
	}

	private ALTableView.ItemClickListener itemClickListener = new ALTableView.ItemClickListener() {

		@Override
		public void onItemClick(int clickIndicator, View view) {
			// The click index is used directly as a position in payTypes, which relies on rows and
			// codes being added together.
			onChannelSelected(payTypes.get(clickIndicator));
		}
	};

	private void onChannelSelected(int channel) {
		// No payment result is expected for this row, so the receiver is removed before the web
		// page opens.
		if (channel == -1) {
			unregisterResultReceiver();
			WebViewManager.getInstance().gotoRemitInfoWeb(this);
			return;
		}

		startPayByType(channel);
	}

	private void startPayByType(int channel) {
		// Registering before the switch means every channel listens for result broadcasts; the
		// card channel removes the receiver again because it hands off to another screen.
		registerResultReceiver();
		switch (channel) {
		case 1:
			startAlipayPay(rechargeItem.getRmb());
			break;
		case 3:
			unregisterResultReceiver();
			Intent i = new Intent();
			i.setClass(this, NewRechargeGoogleActivity.class);
			i.putExtra("type", channel);
			i.putExtra("item", rechargeItem);
			startMyActivity(i);
			break;
		case 5:
			startUnionPay(rechargeItem.getRmb());
			break;
		case 6:
			startWeixinPay(rechargeItem.getRmb());
			break;
		case 7:
			startMobilePay();
			break;
		case 8:
			startUnicomPay();
			break;
		case 9: {
			openWebPayPage(9);
		}
			break;

		case 10: {
			openWebPayPage(10);
		}
			break;
		}
	}

	/**
	 * Opens the web recharge page at VersionConfig.CHONGZHI_HAIWAI, passing a new RechargeItem
	 * with the parsed amount and a charge type: 9 gives "paypal", 10 gives "alipay", and any other
	 * code leaves the title and type empty.
	 */
	private void openWebPayPage(int channel) {
		Intent i = new Intent();
		i.setClass(this, WebViewActivity.class);
		WebPageConfig config = new WebPageConfig();
		String title = "";
		String chargeType = "";
		switch (channel) {
		case 9:
			chargeType = "paypal";
			title = getString(R.string.string_paypal_chongzhi_title);
			break;

		case 10:
			chargeType = "alipay";
			title = getString(R.string.string_alipay_haiwai_chongzhi_title);
			break;
		}
		config.setTitle(title);
		config.setUrl(VersionConfig.CHONGZHI_HAIWAI);

		RechargeItem item = new RechargeItem();
		// Uses the parsed amount, so an unparseable rmb string is sent as "0".
		item.setRmb(amount + "");
		item.chargeType= chargeType;
		config.data = item;
		i.putExtra("config", config);
		i.putExtra("UrlGoToType", 2);
		startMyActivity(i);
	}

	/**
	 * 联通充值
	 */
	private void startUnicomPay() {
		// Builds an id of "DM" plus a 14-digit timestamp plus 10 random digits, 26 characters in
		// all.
		Random random = new Random();
		Format dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String smsLipher = "";
		for (int i = 0; i < 10; i++) {
			smsLipher = smsLipher + random.nextInt(10);
		}
		orderId = dateFormat.format(new Date());
		orderId += smsLipher;

		orderId = "DM" + orderId;

		amountText = amount + "";
		UmengUtils.buildArgMap(this, "RECHARGE_CHINA_UNICOM", new String[] { "\u4ea7\u54c1ID", "\u91d1\u989d" },
				new String[] { productId, amountText });

		// Type 6 with an empty fee.
		sendRechargeRequest(6, orderId, productId, "");
	}

	/**
	 * 移动支付
	 */
	private void startMobilePay() {
		// Type 7 with an empty fee; the order id comes from generateOrderId.
		orderId = generateOrderId();
		amountText = amount + "";

		UmengUtils.buildArgMap(this, "RECHARGE_CHINA_MOBILE", new String[] { "\u4ea7\u54c1ID", "\u91d1\u989d" },
				new String[] { productId, amountText });

		sendRechargeRequest(7, orderId, productId, "");
	}

	private void registerResultReceiver() {
		// Removing first keeps at most one registration when the user taps several channels.
		unregisterResultReceiver();

		IntentFilter filter = new IntentFilter();
		filter.addAction(Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_SUCCESS);
		filter.addAction(Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_FAIL);
		filter.addAction(Events.NOTIFY_UI_UPLOAD_RECHARGE_INFO_SUCCESS);
		filter.addAction(Events.NOTIFY_UI_RECHARGE_SUCCESS);
		filter.addAction(Events.NOTIFY_UI_RECHARGE_FAIL);
		filter.addAction(Events.ACTION_PAGE_OPENED);
		filter.addAction(Events.NOTIFY_UI_UPPAY_UPLOAD_RECHARGE_INFO);
		filter.addAction(Events.NOTIFY_UI_WEIXIN_PAY_SUCCESS);
		// On Android 13 and later the not-exported flag keeps other apps from delivering these
		// actions to the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(resultReceiver, filter);
		}
	}

	private void unregisterResultReceiver() {
		// unregisterReceiver throws when the receiver is not registered, such as on the first
		// registration or on finish after the remittance row; the exception is caught and printed.
		try {
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_SUCCESS.equals(action)) {
				// payType 0 means Alipay, so the returned data is handed to the Alipay task;
				// otherwise it is taken as a UnionPay transaction number.
				if (payType == 0) {
					runAlipayPay(intent.getExtras().getString("data"));
				} else {
					getUPPay(intent.getExtras().getString("data"));
				}
			} else if (Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_FAIL.equals(action)) {
				int status = intent.getIntExtra("status", 0);
				String message = intent.getStringExtra("msg");
				if (TextUtils.isEmpty(message)) {
					// Only an empty message is replaced: one status code selects the
					// account-freeze text, another closes the screen, and all others get the
					// generic failure text.
					if (status == 100287) {
						message = getString(R.string.string_page_account_freeze);
					} else if (status == 100320) {
						finish();
					} else {
						message = getString(R.string.string_recharge_failed);
					}
				}

				dismissLoadingProgress();

				ToastManager.getInstance().showCenterToast(message);
			} else if (Events.NOTIFY_UI_UPLOAD_RECHARGE_INFO_SUCCESS.equals(action)) {
				// The upload success is acted on only during a WeChat attempt, where it starts the
				// WeChat payment.
				if (payType == 3) {
					payWithWeixin();
				}
			} else if (Events.NOTIFY_UI_RECHARGE_SUCCESS.equals(action) || Events.NOTIFY_UI_WEIXIN_PAY_SUCCESS.equals(action)) {
				ToastManager.getInstance().showCenterToast(getString(R.string.string_page_recharge_result_success));
				finish();
			} else if (Events.NOTIFY_UI_RECHARGE_FAIL.equals(action)) {
				String message = getString(R.string.string_recharge_failed);

				// Cancels only the payment-phase messages 2 and 3 before showing the failure.
				timeoutHandler.removeMessages(2);
				timeoutHandler.removeMessages(3);
				dismissLoadingProgress();
				ToastManager.getInstance().showCenterToast(message);
			} else if (Events.ACTION_PAGE_OPENED.equals(action)) {
				try {
					dismissLoadingProgress();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (Events.NOTIFY_UI_UPPAY_UPLOAD_RECHARGE_INFO.equals(action)) {
				// UnionPay path: the uploaded order comes back with a transaction number that
				// starts the plugin.
				getUPPay(((UPPayInfo) intent.getSerializableExtra("uppinfo")).getTn());
			}
		}

	};

	/**
	 * Receives the auth-code check result on a worker callback and moves to the UI thread; an OK
	 * Google charge result stops the receiver and starts UnionPay with the returned order sign,
	 * and anything else shows the failure toast.
	 */
	private HttpDataAsynHelper.ResultCallback chargeCallback = new HttpDataAsynHelper.ResultCallback() {
		@Override
		public void onResult(final HttpResultWrap rw) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (rw instanceof GoogleChargeHttpResultWrap && rw.getResultCode() == HttpResultWrap.RESULT_OK) {
						unregisterResultReceiver();
						getUPPay(((GoogleChargeHttpResultWrap) rw).getOrdersign());
					} else {
						onError(null);
					}
				}
			});
		}

		@Override
		public void onBundle(Bundle data) {
		}

		@Override
		public void onError(Exception e) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastManager.getInstance().showCenterToast(getString(R.string.string_recharge_failed));
					setSuppressFlag(false);
				}
			});
		}
	};

	public DialogInterface.OnCancelListener onAlipayCancelListener = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			dismissLoadingProgress();
		}
	};

	private void setSuppressFlag(boolean flag) {
	}

	private void sendUPPayInfo(UPPayInfo info) {
		Intent intent = new Intent(Events.ACTION_REQUEST_UPPAY_UPLOAD_RECHARGE_INFO);
		intent.putExtra("upPayInfo", info);
		sendBroadcast(intent);
	}

	/**
	 * Broadcasts the order upload, saves a local recharge record, shows the in-progress dialog at
	 * once (message 0) and arms a 60-second timeout (message 1); callers use type 2 for Alipay, 5
	 * for WeChat, 6 for Unicom and 7 for Mobile.
	 */
	private void sendRechargeRequest(int type, String order, String productId, String fee) {
		Intent intent = new Intent(Events.ACTION_REQUEST_UPLOAD_RECHARGE_INFO);
		intent.putExtra("type", type);
		intent.putExtra("order", order);
		intent.putExtra("productid", productId);
		intent.putExtra("fee", fee);
		sendBroadcast(intent);
		saveRechargeRecord(type, order, productId);
		timeoutHandler.sendEmptyMessage(0);
		timeoutHandler.sendEmptyMessageDelayed(1, 60000);
	}

	private void saveRechargeRecord(int type, String orderId, String productId) {
		RechargeInfo info = new RechargeInfo();
		info.setType(type);
		info.setOrderNumber(orderId);
		info.setProductId(productId);
		App.dbUtil.saveRechargeRecord(info);
	}

	/**
	 * Created during construction, so it delivers on the thread that builds the activity.
	 */
	Handler timeoutHandler = new TimeoutHandler();

	String statusText = "";

	/**
	 * Messages 0 and 1 cover the order request and 2 and 3 the wait for a payment result; 0 and 2
	 * replace the progress dialog, 1 and 3 show an alert whose confirm button closes the screen.
	 */
	class TimeoutHandler extends Handler {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			String message;
			switch (msg.what) {
			case 0:
				dismissLoadingProgress();
				loadingAlertDialog(R.string.dialog_message_message, R.string.string_recharge_in_progress, null);
				break;
			case 1:
				// 60秒没有针对订单号请求命令的返回就提示超时
				message = getString(R.string.string_recharge_in_timeout);
				dismissLoadingProgress();
				showAlert(message);
				break;
			case 2:
				dismissLoadingProgress();
				loadingAlertDialog(R.string.dialog_message_message, R.string.string_waiting_for_pay, null);
				break;
			case 3:
				// 60秒没有等到支付结果，提示超时
				message = getString(R.string.string_recharge_in_timeout);
				dismissLoadingProgress();
				showAlert(message);
				break;
			}

		}

		private void showAlert(String message) {
			AlertDialog.Builder builder = new AlertDialog.Builder(ChargeGoogleConfirmActivity.this);
			builder.setMessage(message);
			builder.setTitle(getString(R.string.string_recharge_attension));
			builder.setPositiveButton(getString(R.string.CONFIRM), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			builder.show();
		}
	}

	/**
	 * Starts the UnionPay plugin with the transaction number and mode; when the plugin reports
	 * code 2 or -1, a dialog offers installation through its left button.
	 */
	public void getUPPay(String tn) {
		int ret = UPPayAssistEx.startPay(this, null, null, tn, mode);
		if (ret == 2 || ret == -1) {
			// 插件需要升级或没有安装
			AlertDialogCreator dialog = AlertDialogCreator.createTwoButtonNormalDialog(this, false);
			dialog.setTitle(getString(R.string.home_dialog_title));
			dialog.setMessage(getString(R.string.string_buy_success_install_upppay));
			dialog.setLeftKeyListener(new UPPayInstallListener());
			dialog.showDialog();
		}
	}

	private class UPPayInstallListener implements com.elvavan.cnmeach.common.dialog.callback.ConfirmListener {

		@Override
		public void onConfirm() {
			UPPayAssistEx.installUPPayPlugin(ChargeGoogleConfirmActivity.this);
		}

	}

	/**
	 * Passed unchanged to every UnionPay start call.
	 */
	private String mode = "00";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the "pay_result" extra from the payment plugin: "success" shows the waiting
		// dialog, arms a 60-second timeout and asks for a status check of orderId; "fail" and
		// "cancel" map to fixed Alipay status texts; any other value leaves the toast text empty.
		if (data != null) {
			dismissLoadingProgress();
			String message = "";
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				timeoutHandler.sendEmptyMessage(2);
				timeoutHandler.sendEmptyMessageDelayed(3, 60 * 1000);
				Intent intent = new Intent(Events.ACTION_REQUEST_CHECK_RECHARGE_STATUS);
				intent.putExtra("order", orderId);
				sendBroadcast(intent);
			} else if (str.equalsIgnoreCase("fail")) {
				dismissLoadingProgress();
				message = getString(R.string.string_alipay_status_4006);
			} else if (str.equalsIgnoreCase("cancel")) {
				dismissLoadingProgress();
				message = getString(R.string.string_alipay_status_6001);
			}
			ToastManager.getInstance().showCenterToast(message);
		}
	}

	/**
	 * Rejects an empty amount, then sets a new order id and payType 0, logs the tracking event and
	 * sends a type-2 request with the amount as fee; the Alipay task starts only after the
	 * order-success broadcast.
	 */
	private void startAlipayPay(String amount) {
		if (amount.length() < 1) {
			String message = getString(R.string.string_page_recharge_input_money);
			ToastManager.getInstance().showCenterToast(message);
			return;
		}

		if (!isAlipayConfigValid()) {
			String message = getString(R.string.string_alipay_config_info_lost);
			ToastManager.getInstance().showCustomToast(message);
			return;
		}

		orderId = generateOrderId();
		amountText = amount;
		payType = 0;

		UmengUtils.buildArgMap(this, "RECHARGE_ALIPAY", new String[] { "\u4ea7\u54c1ID", "\u91d1\u989d" }, new String[] { productId, amountText });

		sendRechargeRequest(2, orderId, productId, amount);
	}

	private void runAlipayPay(String payInfo) {
		// The payment task runs on its own thread so the UI thread is not blocked.
		Runnable payRunnable = new AlipayPayTask(this, payInfo);

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private boolean isAlipayConfigValid() {
		return "YOUR_ALIPAY_PARTNER_ID" != null && "YOUR_ALIPAY_PARTNER_ID".length() > 0 && "YOUR_ALIPAY_PARTNER_ID" != null && "YOUR_ALIPAY_PARTNER_ID".length() > 0;
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String outTradeNo, String price) {
		// 签约合作者身份ID
		String sign = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";

		// seller 商户签约账号
		sign += "&seller_id=\"YOUR_ALIPAY_PARTNER_ID\"";

		// order sequence number 商户网站唯一订单号
		sign += "&out_trade_no=" + "\"" + outTradeNo + "\"";

		// subject 商品名称
		sign += "&subject=" + "\"" + subject + "\"";

		// product description 商品详情
		sign += "&body=" + "\"" + body + "\"";

		// price 商品金额
		sign += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		sign += "&notify_url=" + "\"" + App.serverInfo.getAlipayUrl() + "\"";

		// service name 服务接口名称， intended to be static value 固定值；
		sign += "&service=\"mobile.securitypay.pay\"";

		// payment type 支付类型， intended to be static value 固定值；
		sign += "&payment_type=\"1\"";

		// 参数编码， intended to be static value 固定值；
		sign += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		sign += "&it_b_pay=\"30m\"";

		// Every pair is written as key="value" and joined with "&"; outTradeNo, subject, body and
		// price are inserted as given.
		sign += "&return_url=\"m.alipay.com\"";

		return sign;
	}

	/**
	 * get the out_trade_no for an order. 生成商户订单号，该值在商户端应保持唯一（可自定义格式规范）
	 * 
	 */
	String generateOrderId() {
		// Ten timestamp digits are followed by Random.nextInt(), which may be negative; for
		// nextInt -123456789 the string is the timestamp plus "-123456789", and cutting to 15
		// characters keeps the timestamp plus "-1234".
		Format dateFormat = new SimpleDateFormat("MMddHHmmss");
		String orderId = dateFormat.format(new Date());
		Random random = new Random();
		orderId += random.nextInt();
		return "DM" + orderId.substring(0, 15);
	}

	/**
	 * Receives the result of the alipay pay task.
	 */
	Handler alipayHandler = new Handler() {

		// Shows the text from the Alipay result, then lets the default dispatch run.
		@Override
		public void dispatchMessage(Message msg) {
			String result = findAlipayStatus(msg);
			setSuppressFlag(false);
			ToastManager.getInstance().showCenterToast(result);
			super.dispatchMessage(msg);
		}

		private String findAlipayStatus(Message msg) {
			String result = "";
			// The message object is the raw result string from the Alipay task.
			Alipay7xTask.PayResult payResult = new Alipay7xTask.PayResult((String) msg.obj);
			// 同步返回需要验证的信息
			String resultInfo = payResult.getResult();

			String resultStatus = payResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				String status = "{\"memo\":\"状态值\",\"result\":{\"out_trade_no\":\"\",\"trade_no\":\"\"},\"resultStatus\":\"9000\"}";
				// A 9000 status whose result contains this fixed snippet counts as pending: it
				// shows the in-progress text and dialog, asks for a status check with orderId and
				// payType, and arms the 60-second timeout.
				if (resultInfo.contains(status)) {
					result = getString(R.string.string_recharge_in_progress);

					timeoutHandler.sendEmptyMessage(0);
					Intent intent = new Intent(Events.ACTION_REQUEST_CHECK_RECHARGE_STATUS);
					intent.putExtra("order", orderId);
					intent.putExtra("payment", payType);
					sendBroadcast(intent);
					timeoutHandler.sendEmptyMessageDelayed(1, 60 * 1000);
				} else {
					result = mapAlipayStatus(resultStatus);
				}
			} else {
				result = mapAlipayStatus(resultStatus);
			}
			return result;
		}

	};

	/**
	 * Tests codes with contains in this order and the first match wins; a status such as "6001"
	 * gives its own text, and any unmatched status gives the generic failure text.
	 */
	private String mapAlipayStatus(String status) {
		String result;
		if (status.contains("4000")) {
			result = getString(R.string.string_alipay_status_4000);
		} else if (status.contains("8000")) {
			result = getString(R.string.string_alipay_status_8000);
		} else if (status.contains("6001")) {
			result = getString(R.string.string_alipay_status_6001);
		} else if (status.contains("6002")) {
			result = getString(R.string.string_alipay_status_6002);
		} else {
			result = getString(R.string.string_recharge_failed);
		}
		return result;
	}

	@Override
	public void handleGetAlipayAuthCode(ALXmppEvent event) {
		super.handleGetAlipayAuthCode(event);
		String code = event.getStrData1();
		if (!TextUtils.isEmpty(code)) {
			submitAuthCode(orderId, code);
		}
	}

	private void submitAuthCode(String orderId, String authCode) {
		// When sending data is disabled nothing is sent and chargeCallback never runs.
		if(App.isSendDataEnable()) {
			GoogleChargeHttpRqWrap wrap = new GoogleChargeHttpRqWrap();
			wrap.setToken(App.myAccount.getToken());
			wrap.setUsername(App.myVcard.getJid());
			wrap.setProductId(productId);
			wrap.setOrderId(orderId);
			wrap.setAuthCode(authCode);

			HttpDataAsynHelper.checkAlipayAuthCode(wrap, chargeCallback);
		}
	}

	/**
	 * payType is 0 for Alipay, 1 for UnionPay and 3 for WeChat; the receiver and alipayHandler
	 * branch on it.
	 */
	private String amountText = "";
	private int payType = 0;

	private String productId = "com.elvavan.cnmeach.pkg.gold1";

	private final String weixinTag = "weixin";

	/**
	 * Rejects an empty amount, then uploads UnionPay info of type 4; the transaction number comes
	 * back through the UnionPay upload broadcast.
	 */
	private void startUnionPay(String amount) {
		if (amount.length() < 1) {
			String message = getString(R.string.string_page_recharge_input_money);
			ToastManager.getInstance().showCenterToast(message);
			return;
		}
		
		orderId = generateOrderId();
		// Strips the minus sign that a negative random number can leave in generateOrderId's
		// result, such as "-1234" becoming "1234".
		if(orderId.contains("-")){
			orderId = orderId.replaceAll("-", "");
		}
		amountText = amount;
		payType = 1;
		UPPayInfo info = new UPPayInfo();
		info.setAmount(amountText);
		info.setOrderid(orderId);
		info.setType(4);
		sendUPPayInfo(info);
	}

	private GoogleWeixinUtil weixinUtil;

	/**
	 * Creates the WeChat helper once with the application context and this screen's listener, and
	 * reuses it on later taps.
	 */
	private void ensureWeixinUtil() {
		if (weixinUtil == null) {
			weixinUtil = new GoogleWeixinUtil(getApplicationContext());
			weixinUtil.setPayListener(weixinCallback);
		}
	}

	private void startWeixinPay(String amount) {
		if (amount.length() < 1) {
			String message = getString(R.string.string_page_recharge_input_money);
			ToastManager.getInstance().showCenterToast(message);
		} else {
			ensureWeixinUtil();

			// A missing or unsupported WeChat install shows the install dialog and stops before
			// any order is created.
			if (!weixinUtil.isWeixinInstalled()) {
				weixinUtil.showInstallDialog(this);
				return;
			}

			if (!weixinUtil.isPaySupported()) {
				weixinUtil.showInstallDialog(this);
				return;
			}

			orderId = generateOrderId();
			amountText = amount;
			payType = 3;

			UmengUtils.buildArgMap(this, "RECHARGE_WEIXIN", new String[] { "\u4ea7\u54c1ID", "\u91d1\u989d" }, new String[] { productId, amountText });

			// Type 5; the payment itself starts only when the upload-success broadcast reaches
			// payWithWeixin.
			sendRechargeRequest(5, orderId, productId, "");
		}
	}

	private GoogleWeixinUtil.PayListener weixinCallback = new GoogleWeixinUtil.PayListener() {

		@Override
		public void onPayReady() {
			// Replaces the order progress dialog with the waiting-for-payment dialog once the
			// WeChat call succeeds.
			Log.d(weixinTag, "微信支付调用成功");
			dismissLoadingProgress();
			loadingAlertDialog(R.string.dialog_message_message, R.string.string_waiting_for_pay, null);
		}

		@Override
		public void onParamsMissing() {
			Log.d(weixinTag, "微信支付调用失败");
			// A failed WeChat call is turned into the recharge-failure broadcast, which this
			// screen's receiver shows.
			sendBroadcast(new Intent(Events.NOTIFY_UI_RECHARGE_FAIL));
		}

		@Override
		public void onPrepayStarted() {
		}

		@Override
		public void onPrepayFinished() {
		}

	};

	/**
	 * Does nothing until ensureWeixinUtil has created the helper; it pays orderId with amountText
	 * parsed as an int, 0 when unparseable.
	 */
	final void payWithWeixin() {
		if (weixinUtil != null) {
			weixinUtil.setNotifyUrl(App.serverInfo.getWeixinUrl());
			weixinUtil.setOutTradeNo(orderId);
			weixinUtil.setAmount(NumberParser.parseIntOr(amountText, 0));
			weixinUtil.setBody(getString(R.string.string_weixin_product));

			weixinUtil.pay();
		}
	}

}
