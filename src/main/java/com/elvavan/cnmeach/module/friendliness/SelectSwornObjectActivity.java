/*
 * Lists the shared App.canWithMeSworn friends as a multiple-choice list, mirrors each check into
 * that Fellow's checked flag, and on "done" sends the jids of the checked friends in one
 * broadcast. The flags on the shared Fellow objects are the state that sendInvite reads, so the
 * list rows and the App list must keep the same order while the page is open.
 */
package com.elvavan.cnmeach.module.friendliness;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;

import net.dalrira.Fellow;

import java.util.ArrayList;

/**
 * Picks the friends to swear brotherhood with among App.canWithMeSworn (the intimate friends hot
 * enough for it) and sends them the invitation.
 */
public class SelectSwornObjectActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    ListView list;

    /**
     * Handles the answer to the invite: a code of 0, which is also the value when the extra is
     * absent, shows the sent toast and closes the page, and any other code shows the failure toast
     * and keeps the page open.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingProgress();
            boolean ok = intent.getIntExtra("code", 0) == 0;
            ToastManager.getInstance().showCenterToast(getString(ok ? R.string.string_sworn_invite_sent : R.string.dialog_sworn_failed_2));
            if (ok) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.select_sworn_object);
        leftUseImageButton(true);
        setCenterTextViewMessage(R.string.string_sworn_to_him);
        setRightButtonName(R.string.string_done);
        setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInvite();
            }
        });
        ArrayList<String> rows = new ArrayList<String>();
        for (Fellow fellow : App.canWithMeSworn) {
            // The flags are cleared only on a fresh start, so a recreated page keeps the choices
            // that were made before it.
            if (savedInstanceState == null) {
                fellow.setChecked(false);
            }
            // Each row shows username2, or the jid when username2 is null, and row i stands for
            // App.canWithMeSworn.get(i).
            rows.add(fellow.getUsername2() == null ? fellow.getJid() : fellow.getUsername2());
        }
        list = (ListView) findViewById(R.id.sworn_object_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        list.setOnItemClickListener(this);
        registerReceiver(receiver, new IntentFilter(Events.NOTIFY_UI_GET_WITH_MY_FRIEND_SWORN_IS_SUCCESS));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as an index into App.canWithMeSworn, which relies on
        // the rows being built in the same order.
        App.canWithMeSworn.get(position).setChecked(list.isItemChecked(position));
    }

    /** Invites the checked friends ("jids", comma separated); nothing is sent when none is checked. */
    void sendInvite() {
        // Collects the jids in list order, so checking the first and third friends yields
        // "jidA,jidC" for the "jids" extra.
        ArrayList<String> jids = new ArrayList<String>();
        for (Fellow fellow : App.canWithMeSworn) {
            if (fellow.isChecked()) {
                jids.add(fellow.getJid());
            }
        }
        // With nothing checked, no broadcast goes out and no progress is shown.
        if (jids.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Events.ACTION_REQUEST_GET_WITH_MY_FRIEND_SWORN);
        intent.putExtra("jids", TextUtils.join(",", jids));
        sendBroadcast(intent);
        // The progress starts after the broadcast, and the receiver ends it.
        showLoadingProgress();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
