package com.elvavan.cnmeach.module.protect;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * My guard page: the users I guard and my guardians, each with its summary (days, rank, gap),
 * from ACTION_REQUEST_GET_MY_PROTECT_USER_LIST and ACTION_REQUEST_GET_PROTECTOR_LIST (MyProtectReceiver).
 */
public class MyProtectActivity extends TitleBarActivity {
    /**
     * Shared by reference with myProtectAdapter; filling or clearing it changes what the list
     * shows after the next notify.
     */
    ArrayList<User> myProtectList = new ArrayList<User>();
    /**
     * Shared in the same way with protectorAdapter.
     */
    ArrayList<User> protectorList = new ArrayList<User>();
    ProtectAdapter myProtectAdapter;
    ProtectAdapter protectorAdapter;
    View myProtectEmptyView;
    View emptyProtectorView;
    View myProtectInfoView;
    View protectorInfoView;
    TextView myProtectDaysText;
    TextView myProtectRankText;
    TextView myProtectGapText;
    TextView protectorDaysText;
    TextView protectorRankText;
    TextView protectorGapText;
    private final MyProtectReceiver receiver = new MyProtectReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.my_protect);
        setCenterTextViewMessage(R.string.string_my_protect);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        // The signed-in user's jid, used for both adapters and the guardian request; App.myVcard
        // must already be set when this screen opens.
        String me = App.myVcard.getJid();
        // Created on the UI thread in onCreate, so anything posted to it from either adapter runs
        // on the UI thread.
        Handler handler = new Handler();
        // true marks the my-protect adapter, in which me is the guardian; false below makes me the
        // guarded user.
        myProtectAdapter = new ProtectAdapter(this, myProtectList, true, me, handler);
        protectorAdapter = new ProtectAdapter(this, protectorList, false, me, handler);
        ((ListView) findViewById(R.id.lv_my_protect)).setAdapter(myProtectAdapter);
        ((ListView) findViewById(R.id.lv_protector)).setAdapter(protectorAdapter);
        myProtectEmptyView = findViewById(R.id.my_protect_empty);
        emptyProtectorView = findViewById(R.id.protector_empty);
        myProtectInfoView = findViewById(R.id.my_protect_info);
        protectorInfoView = findViewById(R.id.protector_info);
        myProtectDaysText = (TextView) findViewById(R.id.tv_my_protect_days);
        myProtectRankText = (TextView) findViewById(R.id.tv_my_protect_rank);
        myProtectGapText = (TextView) findViewById(R.id.tv_my_protect_gap);
        protectorDaysText = (TextView) findViewById(R.id.tv_protector_days);
        protectorRankText = (TextView) findViewById(R.id.tv_protector_rank);
        protectorGapText = (TextView) findViewById(R.id.tv_protector_gap);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_REQUEST_GET_PROTECTOR_LIST_RESULT);
        filter.addAction(Events.NOTIFY_UI_REQUEST_GET_MY_PROTECT_USER_LIST_RESULT);
        // Registered before the tasks start, so a quick answer is still delivered; unregistered in
        // onDestroy.
        registerReceiver(receiver, filter);
        // One progress indicator covers both requests, which run independently.
        showLoadingProgress();
        new GetMyProtectUserListTask(this).execute();
        new GetProtectorListTask(this, me).execute();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
