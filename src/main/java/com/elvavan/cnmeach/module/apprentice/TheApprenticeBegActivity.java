/*
 * Lists the pending requests to become my apprentice and answers them one at a time. The users are
 * kept in requests, and showRequests rebuilds the adapter's display strings from that list in the
 * same order. This shared order lets a clicked position index both. A click opens an
 * accept-or-refuse dialog whose choice is broadcast. A successful answer removes that jid from the
 * list. A count broadcast may overwrite the count label with the server's number.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * Requests to become my apprentice. The list answer carries "list" (ArrayList of User); a row
 * asks to accept or refuse and sends ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG with "jid" and
 * "accept"; its answer carries "jid" and int "result" (0 = done).
 */
public class TheApprenticeBegActivity extends BaseActivity {
    /**
     * Package-visible so the refresh listener can reach it; handleRequestList re-enables it.
     */
    View refreshButton;
    /**
     * Row order must match the adapter's strings, so showRequests has to run after every change to
     * this list.
     */
    private final ArrayList<User> requests = new ArrayList<User>();
    private ArrayAdapter<String> adapter;
    private TextView countText;
    private final ApprenticeBegReceiver receiver = new ApprenticeBegReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.the_apprentice_beg);
        ApprenticeBegClickListener back = new ApprenticeBegClickListener(this);
        findViewById(R.id.button_left).setOnClickListener(back);
        findViewById(R.id.img_button_left).setOnClickListener(back);
        refreshButton = findViewById(R.id.button_refresh);
        refreshButton.setOnClickListener(new TheApprenticeBegRefreshListener(this));
        countText = (TextView) findViewById(R.id.tv_beg_count);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.list_beg);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                askHandle(requests.get(position));
            }
        });
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_THE_APPRENTICE_BEG_LIST);
        filter.addAction(Events.NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT);
        filter.addAction(Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED);
        // Registered before the first load is sent, so the list answer is not missed.
        registerReceiver(receiver, filter);
        showLoadingProgress();
        loadRequests();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    void loadRequests() {
        sendBroadcast(new Intent(Events.ACTION_REQEUST_THE_APPRENTICE_BEG_LIST));
    }

    /**
     * Refuse sits on the left and accept on the right; each closes the dialog before sending, so a
     * second tap cannot send twice through the same dialog.
     */
    private void askHandle(final User user) {
        final AlertDialogUtil dialog = new AlertDialogUtil(this, true, true, null,
                getString(R.string.string_apprentice_beg_query, user.getNick()));
        dialog.setLeftButtonName(getString(R.string.string_apprentice_refuse));
        dialog.setLeftKeyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                handleRequest(user, false);
            }
        });
        dialog.setRightButtonName(getString(R.string.string_apprentice_accept));
        dialog.setRightKeyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                handleRequest(user, true);
            }
        });
        dialog.showDialog();
    }

    /**
     * Only sends the choice; the row leaves the list when handleRequestResult sees result 0 for
     * this jid.
     */
    private void handleRequest(User user, boolean accept) {
        showLoadingProgress();
        Intent intent = new Intent(Events.ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG);
        intent.putExtra("jid", user.getJid());
        intent.putExtra("accept", accept);
        sendBroadcast(intent);
    }

    private void showRequests() {
        adapter.clear();
        for (User user : requests) {
            // Shows the nickname, or the jid when the nickname is null; e.g. a user with no nick
            // and jid "u1" shows "u1".
            adapter.add(user.getNick() == null ? user.getJid() : user.getNick());
        }
        // The label shows the list size until a count broadcast replaces it.
        countText.setText(String.valueOf(requests.size()));
    }

    @SuppressWarnings("unchecked")
    void handleRequestList(Intent intent) {
        refreshButton.setEnabled(true);
        requests.clear();
        ArrayList<User> list = (ArrayList<User>) intent.getSerializableExtra("list");
        if (list != null) {
            requests.addAll(list);
        }
        showRequests();
    }

    void handleRequestResult(Intent intent) {
        // A failure, or a missing result read as -1, leaves the list unchanged.
        if (intent.getIntExtra("result", -1) != 0) {
            return;
        }
        String jid = intent.getStringExtra("jid");
        // Walking backwards keeps removals from skipping entries, so every duplicate with this jid
        // goes; entries with a null jid never match.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getJid() != null && requests.get(i).getJid().equals(jid)) {
                requests.remove(i);
            }
        }
        showRequests();
    }

    void handleRequestCount(Intent intent) {
        // Falls back to the current list size when the broadcast has no "count".
        countText.setText(String.valueOf(intent.getIntExtra("count", requests.size())));
    }
}
