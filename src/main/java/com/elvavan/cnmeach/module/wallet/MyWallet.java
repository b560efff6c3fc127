/*
 * Shows the user's gold and silver and opens the recharge, points and records screens. The balance
 * is read from App.myVcard in onResume rather than onCreate, so it is shown again each time the
 * user returns, for example from a recharge.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

/**
 * The wallet: the user's gold and silver (App.myVcard), the way to recharge, the points history and
 * the spending records.
 */
public class MyWallet extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, getClass().getSimpleName());
		setContentLayout(R.layout.my_wallet);
		setCenterTextViewMessage(R.string.wallet_title);
		hideRightButton(true);
		// Each button starts its screen through startMyActivity with no extras.
		setViewOnclickListener(R.id.wallet_recharge, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMyActivity(new Intent(MyWallet.this, NewRechargeGoogleActivity.class));
			}
		});
		setViewOnclickListener(R.id.wallet_points, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMyActivity(new Intent(MyWallet.this, MyPointsListActivity.class));
			}
		});
		setViewOnclickListener(R.id.wallet_records, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMyActivity(new Intent(MyWallet.this, MyConsumptionRecords.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		showBalance();
	}

	private void showBalance() {
		// App.myVcard or either of its values may be null. Both cases show "0" after the label and
		// a space.
		String gold = App.myVcard == null ? null : App.myVcard.getMyGold();
		String silver = App.myVcard == null ? null : App.myVcard.getMyYuanbao();
		setViewText(R.id.wallet_gold, getString(R.string.wallet_gold) + " " + (gold == null ? "0" : gold));
		setViewText(R.id.wallet_silver, getString(R.string.wallet_silver) + " " + (silver == null ? "0" : silver));
	}
}
