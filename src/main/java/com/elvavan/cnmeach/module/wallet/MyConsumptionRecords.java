/*
 * Shows the user's spending records through broadcast round trips. onCreate registers the
 * receiver, then loadRecords sends a request with recordType and the yuanbao flag and shows
 * progress. Every answer clears the progress. A records answer appends one ConsumptionItem per
 * record to container, and a delete answer with code 0 empties it. The filter popup and the delete
 * dialog hand off to listener classes built with this activity, which reach recordType,
 * filterPopup and the list methods through their package visibility.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.ConsumptionItem;

import java.util.ArrayList;

import net.dalrira.ConsumptionRecords;

/**
 * The spending records (gold, or silver with the "yuanbao" extra) of one kind: all, consume or
 * charge (the filter popup, through RecordsFilterHandler); the records can be deleted.
 */
public class MyConsumptionRecords extends TitleBarActivity {

    final RecordsFilterHandler filterHandler = new RecordsFilterHandler(this);
    PopupWindow filterPopup;
    /**
     * Sent as the "type" extra of every request. It starts as "all", so the first load asks for
     * every record.
     */
    String recordType = "all";
    ScrollView scrollView;
    /**
     * Read once from the launching intent, and false when the extra is missing. It goes out with
     * every request and is set on each record that comes back.
     */
    boolean yuanbao;
    LinearLayout container;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress is dismissed on either action, since each answer ends a wait.
            dismissLoadingProgress();
            if (Events.NOTIFY_UI_GET_MY_CONSUMPTION_RECORDS.equals(intent.getAction())) {
                ArrayList<ConsumptionRecords> list = (ArrayList<ConsumptionRecords>) intent.getSerializableExtra("list");
                if (list != null) {
                    // Items are appended after whatever is already shown, never replacing it. A
                    // caller switching filters must call resetList before loadRecords, or the old
                    // rows stay. A null list adds nothing.
                    for (ConsumptionRecords record : list) {
                        record.setYuanbao(yuanbao);
                        ConsumptionItem item = new ConsumptionItem(MyConsumptionRecords.this);
                        item.viewActionInfo.setText(record.getConsumeReason());
                        item.viewConsumeInfo.setText(record.getConsumeGold());
                        container.addView(item);
                    }
                }
            } else if (intent.getIntExtra("code", -1) == 0) {
                resetList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.my_consumption_records);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.wallet_records);
        yuanbao = getIntent().getBooleanExtra("yuanbao", false);
        scrollView = (ScrollView) findViewById(R.id.records_scroll);
        container = (LinearLayout) findViewById(R.id.records_container);
        findViewById(R.id.records_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(v);
            }
        });
        findViewById(R.id.records_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogCreator dialog = AlertDialogCreator.createTwoButtonNormalDialog(MyConsumptionRecords.this, false);
                dialog.setMessage(getString(R.string.shop_records_delete_confirm));
                dialog.setLeftKeyListener(new DeleteRecordsConfirmListener(MyConsumptionRecords.this, dialog));
                dialog.showDialog();
            }
        });
        // Registered before loadRecords sends its request, so the answer cannot arrive before the
        // receiver listens.
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_MY_CONSUMPTION_RECORDS);
        filter.addAction(Events.NOTIFY_UI_GET_DELETE_MY_CONSUMPTION_RECORDS_RESULT);
        registerReceiver(receiver, filter);
        loadRecords();
    }

    void showFilter(View anchor) {
        View view = View.inflate(this, R.layout.records_filter_popup, null);
        view.findViewById(R.id.records_filter_all).setOnClickListener(new AllFilterClickListener(this));
        view.findViewById(R.id.records_filter_consume).setOnClickListener(new ConsumeFilterClickListener(this));
        view.findViewById(R.id.records_filter_charge).setOnClickListener(new ChargeFilterClickListener(this));
        // The last argument makes the popup focusable, so a tap outside dismisses it. The instance
        // is kept in filterPopup so code outside this method can reach it.
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.showAsDropDown(anchor);
    }

    /** Asks for the records of recordType. */
    void loadRecords() {
        Intent request = new Intent(Events.ACTION_REQUEST_MY_CONSUMPTION_RECORDS);
        request.putExtra("type", recordType);
        request.putExtra("yuanbao", yuanbao);
        sendBroadcast(request);
        showLoadingProgress();
    }

    void resetList() {
        container.removeAllViews();
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate. Without it the receiver would keep this finished
        // activity reachable.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
