/*
 * A banner showing the user's gold and yinbi balances, with a charge button that opens the wallet
 * screen. Every constructor runs initViews, which inflates the layout, wires the button and fills
 * both balances from App.myVcard. updateMoney can be called again later to refresh them.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.module.wallet.MyWallet;

public class MoneyBannerView extends RelativeLayout implements View.OnClickListener {
	private LayoutInflater inflater;
	private TextView goldText;
	private TextView yinbiText;
	/**
	 * Optional. When set, a charge tap dismisses this popup after starting the wallet.
	 */
	public PopupWindow window;

	public MoneyBannerView(Context context) {
		super(context);
		initViews(context);
	}

	public MoneyBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MoneyBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		createView(context);
		this.findViewById(R.id.charge_btn).setOnClickListener(this);
		goldText = (TextView) findViewById(R.id.my_gold);
		yinbiText = (TextView) findViewById(R.id.my_yinbi);
		// Both text fields must be found before this call, because it writes both balances at
		// once.
		updateMoney();
	}

	public void createView(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.money_banner, this);
	}

	public void setBannerBg(int resId) {
		View v = findViewById(R.id.my_balance_layout);
		v.setBackgroundResource(resId);
	}

	public void updateMoney() {
		goldText.setText(App.myVcard.getMyGold());
		// The yinbi label shows the card's Yuanbao value.
		yinbiText.setText(App.myVcard.getMyYuanbao());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.charge_btn: {
			// The wallet starts from whichever activity is current, not from this view's context.
			// With no current activity the tap does nothing and the popup stays open.
			BaseActivity activity = ActivityManager
					.getActivityManager().getCurrentActivity();
			if (activity != null) {
				Intent intent = new Intent();
				intent.setClass(activity, MyWallet.class);
				activity.startMyActivity(intent);
				if (window != null)
					window.dismiss();
			}
		}
			break;
		default:
			break;
		}
	}

}
