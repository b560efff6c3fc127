/*
 * Shows the guardians of one user. The list is requested by broadcast when the screen opens, and
 * ProtectorListReceiver, built around this activity, listens for both the result and the close
 * notice. The adapter, its ProtectorListHandler and the receiver are all handed this activity.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * The guardians of a user (extra "jid"), with my own state toward them (isMineProtect: "look at my
 * guard" or "I want to guard"), from ACTION_REQUEST_GET_PROTECTOR_LIST; closes when the last
 * guard is removed (NOTIFY_UI_PROTECTOR_LIST_FINISH).
 */
public class ProtectorListActivity extends TitleBarActivity {
    /**
     * Package-visible state for code that holds this activity; protectorList is the same list
     * object given to the adapter.
     */
    boolean isMineProtect;
    ArrayList<User> protectorList = new ArrayList<User>();
    ProtectAdapter protectorAdapter;
    private final ProtectorListReceiver receiver = new ProtectorListReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.protector_list);
        setCenterTextViewMessage(R.string.string_protector_list);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        String jid = getIntent().getStringExtra("jid");
        // The adapter is given protectorList itself, a false flag and the jid of the user being
        // viewed.
        protectorAdapter = new ProtectAdapter(this, protectorList, false, jid, new ProtectorListHandler(this));
        ((ListView) findViewById(R.id.lv_protector)).setAdapter(protectorAdapter);
        // The receiver is registered before the request goes out, so the result broadcast has a
        // listener when it arrives; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_REQUEST_GET_PROTECTOR_LIST_RESULT);
        filter.addAction(Events.NOTIFY_UI_PROTECTOR_LIST_FINISH);
        registerReceiver(receiver, filter);
        showLoadingProgress();
        Intent request = new Intent(Events.ACTION_REQUEST_GET_PROTECTOR_LIST);
        // The request carries the jid of the user whose guardians are listed.
        request.putExtra("jid", jid);
        sendBroadcast(request);
    }

    /** Shows text on the view of id. */
    void setText(int id, String text) {
        // Package-visible wrapper over setViewText, so code that holds the activity can set a
        // view's text.
        setViewText(id, text);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
