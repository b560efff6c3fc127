/*
 * Dialog showing another user's sworn group: its name, level, progress to the next level and a
 * horizontal list of fellows. When no group is active, it shows an empty view instead. The bottom
 * button either starts a new sworn request or opens a popup for the sworn gifts. A sworn request
 * broadcasts a condition request, and SwornDialogReceiver handles the replies. The receiver is
 * registered in onCreate and again before each request, and it is unregistered when the dialog
 * detaches.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.GiftSendManager;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.WebViewManager;
import com.elvavan.cnmeach.common.util.gift.GiftSendHelper;
import com.elvavan.cnmeach.common.view.HorizontalListView2;
import com.elvavan.cnmeach.common.view.gift.GiftPopWindow;
import com.elvavan.cnmeach.module.personalinfo.SwornAdapter;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.Fellow;
import net.dalrira.Gifts;
import net.dalrira.Intimate;

public class SwornDialog extends BaseDialog implements GiftSendHelper.GiftSendCallback,
		GiftPopWindow.GiftPopWindowListener {
	private LinearLayout contentLayout;
	private LinearLayout myLevelLayout;
	private TextView experienceNumView;
	private ProgressBar experienceBar;
	private TextView levelNumView;
	private TextView nameView;
	private TextView levelView;
	private HorizontalListView2 swornList;
	private TextView emptyView;
	private User user;

	private ArrayList<Fellow> fellows;
	/**
	 * Group being shown. If it is null, has no fellows, or its status is not "6", the dialog shows
	 * the empty state and the request button.
	 */
	Intimate intimate;
	Context context;
	/**
	 * Minimum hotdegree a friend needs to count as a sworn candidate. SwornDialogReceiver sets it
	 * from the condition reply.
	 */
	int requiredHotdegree;
	/**
	 * Friends from the latest intimate-friends reply. SwornDialogReceiver clears and refills this
	 * list.
	 */
	ArrayList<Fellow> candidates = new ArrayList<Fellow>();

	public SwornDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Stores the data that onCreate reads. It must be called before the dialog is first shown,
	 * because later calls do not refresh the views.
	 */
	public void setIntimateData(Intimate intimate, ArrayList<Fellow> fellows,
			User user) {
		this.intimate = intimate;
		this.fellows = fellows;
		this.user = user;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sworn_dialog);

		contentLayout = (LinearLayout) findViewById(R.id.ll_content);

		myLevelLayout = (LinearLayout) findViewById(R.id.my_level_layout);

		experienceNumView = (TextView) findViewById(R.id.experience_num);
		experienceBar = (ProgressBar) findViewById(R.id.experience_progressBar);
		levelNumView = (TextView) findViewById(R.id.level_num);
		nameView = (TextView) findViewById(R.id.tv_name);
		levelView = (TextView) findViewById(R.id.tv_level);
		swornList = (HorizontalListView2) findViewById(R.id.lv_sworn_list);
		emptyView = (TextView) findViewById(R.id.tv_empty);

		swornList.setOnItemClickListener(new SwornListItemClickListener(this));

		setTitleText(context.getString(R.string.ta_sworn));

		setBottomButtonListener(this);

		setQuestionButtonListener(this);

		if (intimate != null) {
			nameView.setText(intimate.getName());
			levelView.setText("Lv" + intimate.getLevel());
			// Progress is tache as a percentage of upTache; for example, 30 of 120 gives 3000 /
			// 120 = 25. It stays 0 unless both values are non-empty. Non-numeric text makes
			// parseLong throw, and an upTache of "0" throws ArithmeticException.
			int progress = 0;
			if (!StringUtil.isEmpty(intimate.getTache())
					&& !StringUtil.isEmpty(intimate.getUpTache())) {
				progress = (int) (Long.parseLong(intimate.getTache()) * 100 / Long
						.parseLong(intimate.getUpTache()));
			}
			experienceBar.setProgress(progress);
			experienceBar.setMax(100);
			String tacheString = intimate.getTache() + "/"
					+ intimate.getUpTache();
			experienceNumView.setText(tacheString);

			// The adapter uses the same getFellows() list that SwornListItemClickListener indexes
			// by position.
			swornList.setAdapter(new SwornAdapter(context, intimate
					.getFellows()));
		}

		// Active-group test, repeated in onClick. On failure, the content keeps its space but is
		// hidden (INVISIBLE), and the bottom button offers to swear with this user instead of
		// sending a gift.
		if (intimate == null || intimate.getFellows() == null
				|| intimate.getFellows().size() == 0 || intimate.getStatus() == null
				|| !intimate.getStatus().equals("6")) {
			emptyView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.INVISIBLE);
			setBottomButtonText(context.getString(R.string.string_sworn_to_him));
		} else {
			emptyView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			setBottomButtonText(context.getString(R.string.string_send_sworn_gift));
		}
		registerSwornReceiver();
	}

	private void registerSwornReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Events.NOTIFY_UI_SWORN_CONDITION_RESULT);
		filter.addAction(Events.NOTIFY_UI_GET_MY_INTICATE_FRIENDS_LIST_SUCCESS);
		getContext().registerReceiver(receiver, filter);
	}

	/**
	 * The try block absorbs the IllegalArgumentException thrown when the receiver is not
	 * registered. This method runs both from SwornDialogReceiver and from onDetachedFromWindow, so
	 * the second call can hit that case.
	 */
	void unregisterSwornReceiver() {
		try {
			getContext().unregisterReceiver(receiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private BroadcastReceiver receiver = new SwornDialogReceiver(this);

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_question:
			WebViewManager.getInstance().gotoPlayMeachActivity(
					(BaseActivity) context, "jiebai");
			break;
		case R.id.ab_bottom:
			// Without an active group, the button starts the sworn request flow and returns. It
			// does not open the gift popup.
			if(intimate == null || intimate.getFellows() == null
					|| intimate.getFellows().size() == 0 || intimate.getStatus() == null
					|| !intimate.getStatus().equals("6")){
				// The user's hotdegree below 500, or one that fails to parse and so counts as 0,
				// stops the flow with a toast.
				int hots = NumberParser.parseIntOr(user.getHotdegree(), 0);
				if(hots < 500){
					ToastManager.getInstance().showCenterToast(context.getString(R.string.dialog_sworn_failed_1));
				}else{
					// The flow also stops when the current user already has sworn info, or has a
					// relation whose intimate id is non-empty.
					if(App.myVcard.getmSwornInfo() != null ||(App.myVcard.getRelation() != null && !TextUtils.isEmpty(App.myVcard.getRelation().getIntimate().getId()))){
						ToastManager.getInstance().showCenterToast(context.getString(R.string.dialog_sworn_failed_2));
					}else{
						// Registers again because SwornDialogReceiver unregisters after the friend
						// list reply, so a repeated tap would otherwise get no replies.
						registerSwornReceiver();
						requestSwornCondition();
					}
				}
				return;
			}
			// Only gifts with id 482, 483 or 484 from the current list are offered. The loop stops
			// as soon as all three have been found.
			ArrayList<Gifts> gifts = App.dbUtil.loadCurGiftsListByCategory();
			ArrayList<Gifts> giftChoose = new ArrayList<Gifts>();
			for (int i = 0; i < gifts.size(); i++) {
				if (gifts.get(i).getId().equals("482")
						|| gifts.get(i).getId().equals("483")
						|| gifts.get(i).getId().equals("484")) {
					giftChoose.add(gifts.get(i));
					if (giftChoose.size() == 3) {
						break;
					}
				}
			}
			String content = context.getResources().getString(R.string.string_send_gift__sworn_congratulate);
			// This dialog is passed both as the send callback and as the popup listener. The
			// fellows from setIntimateData go along with them.
			GiftSendManager.getInstance().showGiftPopWindow(App.ctx, rootView, giftChoose, 0, this, "", this,
					false, fellows, content);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSendGiftButtonClickCallback(Gifts gift,
			boolean isNotice, boolean isAnonymous) {
		// Builds the give-gift request: the gift id, the receiver JID from
		// App.swornGiftReceiverJid, the notice flag and the group id. The group comes from
		// intimate, so intimate must be non-null here.
		Intent i = new Intent();
		i.setAction(Events.ACTION_REQUEST_GIVE_GIFT_TO_USER);
		i.putExtra("id", gift.getId());
		i.putExtra("jid", App.swornGiftReceiverJid);
		i.putExtra("notice", isNotice);
		i.putExtra("intimate", intimate.getId());

		// If getPriceOf does not give a number, getPrice is parsed instead. If that parse also
		// fails, the exception escapes and no broadcast is sent.
		try {
			Integer.parseInt(gift.getPriceOf(App.myVcard));
		} catch (NumberFormatException e) {
			Integer.parseInt(gift.getPrice());
		}
		context.sendBroadcast(i);

		App.isChooiceSwornGiftTo = false;
	}

	@Override
	public void onPopWindowClosed() {
	}

	/**
	 * Nothing is sent while offline, so no condition reply arrives and the flow stops silently.
	 */
	private void requestSwornCondition() {
		if (App.isNetAviable()) {
			Intent i = new Intent(Events.ACTION_REQUEST_GET_SWORN_CONDITION);
			getContext().sendBroadcast(i);
		}
	}

	/**
	 * Asks for up to 100 friends starting at offset 0. The reply arrives as
	 * NOTIFY_UI_GET_MY_INTICATE_FRIENDS_LIST_SUCCESS.
	 */
	void requestIntimateFriendsList() {
		if (App.isNetAviable()) {
			Intent i = new Intent(Events.ACTION_REQUEST_GET_MY_INTICATE_FRIENDS_LIST);
			i.putExtra("start", 0);
			i.putExtra("count", 100);
			getContext().sendBroadcast(i);
		}
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		unregisterSwornReceiver();
	}
}
