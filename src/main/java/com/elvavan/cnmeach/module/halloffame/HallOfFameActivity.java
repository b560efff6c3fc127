/*
 * Requests the grouped hall-of-fame list once on creation and fills the adapter from the answering
 * broadcast, switching the empty view's text between the empty and the failed message. The request
 * goes out only when App.isSendDataEnable() is true; otherwise no request is sent and no progress
 * shows.
 */
package com.elvavan.cnmeach.module.halloffame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.notused.HallOfFameForGroupListViewAdapter;

import java.util.ArrayList;

import net.dalrira.ALCelebrity;

/**
 * The hall of fame: the celebrities by rank group (supreme, super, celebrity), three to a row
 * under each group's title; a celebrity opens the profile.
 */
public class HallOfFameActivity extends TitleBarActivity {

    HallOfFameForGroupListViewAdapter adapter;
    private TextView emptyView;

    private final BroadcastReceiver fameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingProgress();
            // A missing code reads as 0 and is taken as success.
            int code = intent.getIntExtra("code", 0);
            @SuppressWarnings("unchecked")
            ArrayList<ALCelebrity> list = (ArrayList<ALCelebrity>) intent.getSerializableExtra("list");
            if (code == 0) {
                // The received list goes to the adapter's appendToList, and the empty text is
                // reset so that an earlier failure message does not stay.
                adapter.appendToList(list);
                emptyView.setText(R.string.discover_list_empty);
            } else {
                // The failure text includes the numeric code.
                emptyView.setText(getString(R.string.discover_list_failed, code));
            }
            // Checked after either branch, so the empty view shows whenever the adapter has no
            // real rows, with whichever text was just set.
            emptyView.setVisibility(adapter.getRealCount() == 0 ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "HallOfFameActivity");
        setTitleBarContentView(R.layout.discover_list);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.discover_hall_of_fame_title);
        adapter = new HallOfFameForGroupListViewAdapter(this);
        ((ListView) findViewById(R.id.discover_list)).setAdapter(adapter);
        emptyView = (TextView) findViewById(R.id.discover_list_empty);
        // The receiver is registered before the request is sent, so its answer cannot arrive while
        // nothing is listening.
        registerReceiver(fameReceiver, new IntentFilter(Events.NOTIFY_UI_GET_HALL_OF_FAME_FOR_GROUP_LIST));
        if (App.isSendDataEnable()) {
            showLoadingProgress();
            sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_HALL_OF_FAME_FOR_GROUP_LIST));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(fameReceiver);
        super.onDestroy();
    }
}
