/*
 * Lists apprentices in two tabs, each tab with its own list, adapter and refresh button. The
 * adapters wrap the two final lists, so every answer clears and refills a list in place and then
 * notifies its adapter. Only the ungraduated list is loaded at start. The graduated list loads the
 * first time its tab is selected, or after a graduation. Answers from the list request reach
 * handleApprenticeList, which routes each one to its tab by the echoed "graduate" extra.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.MasterAndApprenticeInformation;

/**
 * Apprentices in two tabs, not yet graduated (0) and graduated (1). The list answer carries
 * "graduate" and "list" (ArrayList of MasterAndApprenticeInformation). Extra "user" shows
 * another user's apprentices, extra "tab" picks the first tab.
 */
public class MyApprenticesActivity extends BaseActivity {
    /**
     * The adapters hold these same list objects, so they must be changed in place and never
     * replaced.
     */
    final ArrayList<MasterAndApprenticeInformation> ungraduatedApprentices = new ArrayList<MasterAndApprenticeInformation>();
    final ArrayList<MasterAndApprenticeInformation> graduatedApprentices = new ArrayList<MasterAndApprenticeInformation>();
    View ungraduatedRefreshButton;
    View graduatedRefreshButton;
    View ungraduatedTab;
    View graduatedTab;
    boolean isDataReceive;
    boolean showApprenticeDetails = true;
    /**
     * Null means my own apprentices; otherwise requests carry this user's jid.
     */
    User viewedUser;
    private ListView ungraduatedList;
    private ListView graduatedList;
    private MyApprenticesAdapter ungraduatedAdapter;
    private MyApprenticesAdapter graduatedAdapter;
    /**
     * Set before the request is sent, so switching to the graduated tab again does not send a
     * second request.
     */
    private boolean graduatedLoaded;
    private final MyApprenticesReceiver receiver = new MyApprenticesReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_apprentices);
        viewedUser = (User) getIntent().getSerializableExtra("user");
        MyApprenticesTabClickListener click = new MyApprenticesTabClickListener(this);
        findViewById(R.id.button_left).setOnClickListener(click);
        ungraduatedTab = findViewById(R.id.tab_ungraduate);
        graduatedTab = findViewById(R.id.tab_graduate);
        ungraduatedTab.setOnClickListener(click);
        graduatedTab.setOnClickListener(click);
        ungraduatedRefreshButton = findViewById(R.id.button_refresh_ungraduate);
        graduatedRefreshButton = findViewById(R.id.button_refresh_graduate);
        ungraduatedRefreshButton.setOnClickListener(new MyApprenticesRefreshListener(this));
        graduatedRefreshButton.setOnClickListener(new MyApprenticesSendClickListener(this));
        ungraduatedList = (ListView) findViewById(R.id.list_ungraduate);
        graduatedList = (ListView) findViewById(R.id.list_graduate);
        ungraduatedAdapter = new MyApprenticesAdapter(this, ungraduatedApprentices);
        graduatedAdapter = new MyApprenticesAdapter(this, graduatedApprentices);
        ungraduatedList.setAdapter(ungraduatedAdapter);
        graduatedList.setAdapter(graduatedAdapter);
        ungraduatedList.setOnItemClickListener(new MyApprenticesListItemClickListener(this));
        graduatedList.setOnItemClickListener(new MyApprenticesAltListItemClickListener(this));
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_MY_APPRENTICE_LIST);
        filter.addAction(Events.NOTIFY_UI_FIRE_APPRENTICE_RESULT);
        filter.addAction(Events.NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT);
        registerReceiver(receiver, filter);
        showLoadingProgress();
        loadUngraduatedApprentices();
        // Posting runs the switch on a later pass of the UI thread, after onCreate returns; a
        // missing "tab" gives 0, and 1 triggers the first graduated load through onTabSelected.
        ungraduatedList.post(new TabSwitchRunnable(new TabSwitchHost(this), getIntent().getIntExtra("tab", 0)));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * One action serves both lists; the "graduate" extra picks the list, and the answer echoes it
     * back for routing.
     */
    private void load(boolean graduate) {
        Intent intent = new Intent(Events.ACTION_REQEUST_MY_APPRENTICE_LIST);
        intent.putExtra("graduate", graduate);
        if (viewedUser != null) {
            intent.putExtra("jid", viewedUser.getJid());
        }
        sendBroadcast(intent);
    }

    void loadUngraduatedApprentices() {
        load(false);
    }

    void loadGraduatedApprentices() {
        graduatedLoaded = true;
        load(true);
    }

    @SuppressWarnings("unchecked")
    void handleApprenticeList(Intent intent) {
        dismissLoadingProgress();
        // An answer without "graduate" is treated as the ungraduated list.
        boolean graduate = intent.getBooleanExtra("graduate", false);
        ArrayList<MasterAndApprenticeInformation> list = (ArrayList<MasterAndApprenticeInformation>) intent.getSerializableExtra("list");
        ArrayList<MasterAndApprenticeInformation> target = graduate ? graduatedApprentices : ungraduatedApprentices;
        // Cleared first, so a missing list empties the tab instead of keeping stale rows.
        target.clear();
        if (list != null) {
            target.addAll(list);
        }
        (graduate ? graduatedRefreshButton : ungraduatedRefreshButton).setEnabled(true);
        (graduate ? graduatedAdapter : ungraduatedAdapter).notifyDataSetChanged();
    }

    void handleFireApprenticeResult(Intent intent) {
        // Firing changes only the ungraduated list, so only that list is reloaded.
        loadUngraduatedApprentices();
    }

    void handleApprenticeToGraduateResult(Intent intent) {
        // A graduation moves an apprentice from one list to the other, so both are reloaded; the
        // graduated load also marks that list as loaded.
        loadUngraduatedApprentices();
        loadGraduatedApprentices();
    }

    void switchTab(int index) {
        // Index 0 or 1 shows one tab; any other value hides both lists and both refresh buttons.
        ungraduatedTab.setSelected(index == 0);
        graduatedTab.setSelected(index == 1);
        ungraduatedList.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ungraduatedRefreshButton.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        graduatedList.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        graduatedRefreshButton.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        onTabSelected(index);
    }

    void onTabSelected(int index) {
        // E.g. the first switch to tab 1 sends the request, and later switches send nothing,
        // because loadGraduatedApprentices has set the flag.
        if (index == 1 && !graduatedLoaded) {
            loadGraduatedApprentices();
        }
    }
}
