/*
 * Runs the master-and-apprentice hub screen. onCreate wires the buttons to listener objects that
 * call back into the package-private open and select methods. It registers a receiver, draws the
 * cached status at once and then broadcasts a request for a fresh one. The receiver stores the
 * answer in the App-wide status and the vcard, then redraws the label. Both isApprentice and
 * showStatus read those globals, so every screen sees the same state. onDestroy unregisters the
 * receiver.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.WebViewManager;

import net.dalrira.MyMasterAndApprenticeStatus;

/**
 * Master and apprentice hub: my master, my apprentices, my fellow apprentices, famous masters,
 * apprentice requests and the info page.
 */
public class MasterAndApprenticeActivity extends BaseActivity {
    private TextView statusText;
    private TextView messageCountText;

    /**
     * Handles two actions: a status answer, which updates the global state and the label, and a
     * request-count update, which sets the message badge.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Events.NOTIFY_UI_GET_MASTER_AND_APPRENTICE_STATUS.equals(intent.getAction())) {
                MyMasterAndApprenticeStatus status = (MyMasterAndApprenticeStatus) intent.getSerializableExtra("status");
                // A null status keeps the previously cached global, but the label is still redrawn
                // from it.
                if (status != null) {
                    App.myMasterAndApprenticeStatus = status;
                    // Keeps the vcard in step with the answer, because isApprentice reads the
                    // vcard and not the status object.
                    App.myVcard.setApprenticeStatus(status.getMyApprenticeStatus());
                }
                showStatus();
            } else if (Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED.equals(intent.getAction())) {
                // An intent without "count" shows 0.
                messageCountText.setText(String.valueOf(intent.getIntExtra("count", 0)));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_and_apprentice);
        statusText = (TextView) findViewById(R.id.tv_master_status);
        messageCountText = (TextView) findViewById(R.id.tv_msg_count);
        MasterAndApprenticeClickListener click = new MasterAndApprenticeClickListener(this);
        findViewById(R.id.button_my_master).setOnClickListener(click);
        findViewById(R.id.button_my_apprentice).setOnClickListener(click);
        findViewById(R.id.tv_star_master).setOnClickListener(click);
        findViewById(R.id.layout_msg).setOnClickListener(click);
        findViewById(R.id.image_info).setOnClickListener(click);
        MasterAndApprenticeTabClickListener tabs = new MasterAndApprenticeTabClickListener(this);
        // The my-master row uses its own listener rather than the shared tab listener.
        findViewById(R.id.ll_my_master).setOnClickListener(new MasterStatusClickListener(this));
        findViewById(R.id.my_apprentices).setOnClickListener(tabs);
        findViewById(R.id.my_commrades).setOnClickListener(tabs);
        findViewById(R.id.famous_master).setOnClickListener(tabs);
        findViewById(R.id.button_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_MASTER_AND_APPRENTICE_STATUS);
        filter.addAction(Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED);
        // The receiver is registered before the request broadcast, so an answer that comes back
        // quickly is not missed.
        registerReceiver(receiver, filter);
        // Draws whatever status is cached now, possibly none, until the fresh answer arrives.
        showStatus();
        sendBroadcast(new Intent(Events.ACTION_REQEUST_MASTER_AND_APPRENTICE_STATUS));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private boolean isApprentice() {
        // A vcard with no apprentice status counts as having no master.
        return App.myVcard.getApprenticeStatus() != null && App.myVcard.getApprenticeStatus().isApprentice();
    }

    private void showStatus() {
        MyMasterAndApprenticeStatus status = App.myMasterAndApprenticeStatus;
        // No status or no count text shows "0"; e.g. an apprentice whose count is "5" sees the
        // has-master text, a space, and the count text formatted with "5".
        String count = status == null || status.getApprenticeCount() == null ? "0" : status.getApprenticeCount();
        statusText.setText(getString(isApprentice() ? R.string.string_apprentice_has_master : R.string.string_apprentice_no_master)
                + " " + getString(R.string.string_apprentice_count, count));
    }

    /**
     * Apprentices open the details screen in view_type 1, the my-master view; everyone else gets a
     * one-button notice that they have no master.
     */
    void selectMyMaster() {
        if (isApprentice()) {
            Intent intent = new Intent(this, MasterAndApprenticeDetailsActivity.class);
            intent.putExtra("view_type", 1);
            startMyActivity(intent);
        } else {
            AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalDialog(this, true);
            creator.setMessage(getString(R.string.string_apprentice_no_master));
            creator.setCenterKeyListener(new DialogDismissCallback(this, 0, creator));
            creator.showDialog();
        }
    }

    void selectMyApprentice() {
        openMyApprentices();
    }

    void openFamousMasters() {
        WebViewManager.getInstance().gotoPlayMeachActivity(this, 10);
    }

    void openMessages() {
        startMyActivity(new Intent(this, TheApprenticeBegActivity.class));
    }

    void openMyApprentices() {
        startMyActivity(new Intent(this, MyApprenticesActivity.class));
    }

    /**
     * Uses the same no-master check and the same view_type 1 details screen as selectMyMaster, but
     * shows its notice through AlertDialogUtil with an OK button.
     */
    void openMyComrades() {
        if (!isApprentice()) {
            AlertDialogUtil dialog = new AlertDialogUtil(this, true, true, null, getString(R.string.string_apprentice_no_master));
            dialog.setLeftButtonName(getString(R.string.string_apprentice_ok));
            dialog.setLeftKeyListener(new DismissDialogClickListener(this, dialog, 0));
            dialog.showDialog();
            return;
        }
        Intent intent = new Intent(this, MasterAndApprenticeDetailsActivity.class);
        intent.putExtra("view_type", 1);
        startMyActivity(intent);
    }
}
