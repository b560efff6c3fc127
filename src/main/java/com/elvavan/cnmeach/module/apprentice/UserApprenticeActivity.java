/*
 * Lists the apprentices of one user by nickname. onCreate builds the list and registers the
 * receiver before loadData broadcasts the request, so the answer has a listener when it arrives.
 * Each answer replaces users and the adapter's strings together, which keeps row i of the list on
 * users.get(i) for the click listener. The refresh button goes to UserApprenticeRefreshListener
 * and is enabled again on every answer. The receiver stays registered until onDestroy.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * Apprentices of the user in extra "user" (with "isViewMyMates", my fellow apprentices under my
 * master). Requests ACTIONI_REQUEST_USER_APPRENTICE_LIST with "jid"; the answer
 * NOTIFY_UI_GET_USER_APPRENTICE_LIST carries "list" (ArrayList of User).
 */
public class UserApprenticeActivity extends BaseActivity {
    /**
     * Kept in the same order as the adapter's strings, so one list position indexes both. It is
     * final, so the listeners built with this activity always see the same list.
     */
    final ArrayList<User> users = new ArrayList<User>();
    boolean isViewMyMates;
    boolean isItemClicked;
    View refreshButton;
    private User user;
    private ArrayAdapter<String> adapter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        @SuppressWarnings("unchecked")
        public void onReceive(Context context, Intent intent) {
            // Any answer, even one without a list, ends the loading state and lets refresh be
            // pressed again.
            dismissLoadingProgress();
            refreshButton.setEnabled(true);
            // Replaces rather than appends, so an answer with no "list" extra leaves the screen
            // empty.
            users.clear();
            ArrayList<User> list = (ArrayList<User>) intent.getSerializableExtra("list");
            if (list != null) {
                users.addAll(list);
            }
            adapter.clear();
            for (User u : users) {
                // A user with no nickname shows his jid instead; for example, nick null and jid
                // "a@b" give the row "a@b".
                adapter.add(u.getNick() == null ? u.getJid() : u.getNick());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_apprentice);
        user = (User) getIntent().getSerializableExtra("user");
        isViewMyMates = getIntent().getBooleanExtra("isViewMyMates", false);
        findViewById(R.id.button_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshButton = findViewById(R.id.button_refresh);
        refreshButton.setOnClickListener(new UserApprenticeRefreshListener(this));
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.list_user_apprentice);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new UserApprenticeItemClickListener(this));
        // Registered before loadData sends the request, and unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter(Events.NOTIFY_UI_GET_USER_APPRENTICE_LIST));
        showLoadingProgress();
        loadData();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    void loadData() {
        Intent intent = new Intent(Events.ACTIONI_REQUEST_USER_APPRENTICE_LIST);
        // With no "user" extra, the request goes out without "jid".
        if (user != null) {
            intent.putExtra("jid", user.getJid());
        }
        sendBroadcast(intent);
    }

    /** Tapping myself leaves this list: it closes so my own profile stands in its place. */
    void setFinishAllActivityStackRequest() {
        finish();
    }
}
