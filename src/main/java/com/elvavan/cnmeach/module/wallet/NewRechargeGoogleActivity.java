/*
 * Builds the recharge offers from a string array and opens ChargeGoogleConfirmActivity with the
 * tapped RechargeItem. In card mode the list is hidden and the card form is shown instead.
 * submitCard checks the fields, registers cardReceiver and broadcasts an order request, and
 * cardReceiver turns the answer into a toast. The receiver is only registered once a card is
 * submitted, which is why onDestroy tolerates unregistering it when it never was.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.RechargeItem;

/**
 * Recharge: lists the offers (R.array.recharge_offers, "rmb|gold|bonus") and opens the
 * confirmation screen for the one picked. Opened with extras "type" 3 and "item" it takes a
 * recharge card's number and password for that item instead.
 */
public class NewRechargeGoogleActivity extends TitleBarActivity {

	/**
	 * Kept in the same order as the list rows, so a tapped position indexes its item directly.
	 */
	final List<RechargeItem> items = new ArrayList<RechargeItem>();
	private RechargeItem cardItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, getClass().getSimpleName());
		setContentLayout(R.layout.new_recharge);
		setCenterTextViewMessage(R.string.recharge_title);
		hideRightButton(true);

		List<String> labels = new ArrayList<String>();
		for (String offer : getResources().getStringArray(R.array.recharge_offers)) {
			// The limit -1 keeps trailing empty fields: "30|300|" splits into "30", "300" and "",
			// so parts[2] exists even with no bonus. Without the limit that offer would give two
			// parts and parts[2] would throw. Every offer needs at least two bars.
			String[] parts = offer.split("\\|", -1);
			RechargeItem item = new RechargeItem();
			item.setRmb(parts[0]);
			item.setGold(parts[1]);
			item.setAwarddesc(parts[2]);
			items.add(item);
			// For "30|300|5" the row reads 30, the yuan text, " = ", 300, the gold text, then two
			// spaces and 5. The bonus is left off when it is empty.
			labels.add(parts[0] + getString(R.string.string_rmb_yuan) + " = " + parts[1] + getString(R.string.gold)
					+ (parts[2].length() > 0 ? "  " + parts[2] : ""));
		}
		ListView list = (ListView) findViewById(R.id.recharge_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(NewRechargeGoogleActivity.this, ChargeGoogleConfirmActivity.class);
				i.putExtra("item", items.get(position));
				startMyActivity(i);
			}
		});

		// Card mode needs both type 3 and a RechargeItem in "item". Type 3 with no item keeps the
		// normal list.
		if (getIntent().getIntExtra("type", 0) == 3) {
			cardItem = (RechargeItem) getIntent().getSerializableExtra("item");
		}
		if (cardItem != null) {
			list.setVisibility(View.GONE);
			findViewById(R.id.recharge_card_layout).setVisibility(View.VISIBLE);
			setViewOnclickListener(R.id.recharge_card_submit, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					submitCard();
				}
			});
		}
	}

	private void submitCard() {
		String number = ((EditText) findViewById(R.id.recharge_card_number)).getText().toString().trim();
		String password = ((EditText) findViewById(R.id.recharge_card_password)).getText().toString().trim();
		// The inputs were trimmed first, so entries of only spaces also count as empty. In that
		// case nothing is registered or sent.
		if (TextUtils.isEmpty(number) || TextUtils.isEmpty(password)) {
			ToastManager.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_FAIL);
		filter.addAction(Events.NOTIFY_UI_RECHARGE_FAIL);
		filter.addAction(Events.NOTIFY_UI_RECHARGE_SUCCESS);
		// Android 13 added the export flag. NOT_EXPORTED keeps broadcasts from other apps out, and
		// apps targeting Android 14 must give a flag for a receiver like this one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(cardReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(cardReceiver, filter);
		}
		// The order carries type 3, the card number and password, and the chosen item's rmb as
		// fee. The answer comes back as one of the three actions filtered above.
		Intent intent = new Intent(Events.ACTION_REQUEST_SUBMIT_RECHARGE_ORDER);
		intent.putExtra("type", 3);
		intent.putExtra("cardno", number);
		intent.putExtra("cardpwd", password);
		intent.putExtra("fee", cardItem.getRmb());
		intent.putExtra("productid", getString(R.string.string_alipay_production_id));
		sendBroadcast(intent);
		showLoadingProgress();
	}

	private final BroadcastReceiver cardReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any of the three actions ends the wait. Success shows the success text; both
			// failures show the server's msg, or a generic failure text when msg is empty.
			dismissLoadingProgress();
			String message;
			if (Events.NOTIFY_UI_RECHARGE_SUCCESS.equals(intent.getAction())) {
				message = getString(R.string.string_page_recharge_result_success);
			} else {
				message = intent.getStringExtra("msg");
				if (TextUtils.isEmpty(message)) {
					message = getString(R.string.string_recharge_failed);
				}
			}
			ToastManager.getInstance().showCenterToast(message);
		}
	};

	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(cardReceiver);
		} catch (Exception e) {
			// not registered: no card was submitted
		}
		super.onDestroy();
	}
}
