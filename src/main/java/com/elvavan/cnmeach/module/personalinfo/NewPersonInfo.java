/*
 * App.myVcard is the single copy of my profile here. onCreate registers vcardReceiver and requests
 * my vCard by jid; the receiver swaps in a matching answer and redraws. onResume redraws so
 * changes made to App.myVcard while away show on return. The height editor is started with request
 * code 1, and onActivityResult stores a kept value in App.myVcard and broadcasts it. App.myVcard
 * must be set before this page opens, since onCreate reads its jid.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.searchuser.EditProfession;

/**
 * My own profile page: shows App.myVcard, asks for it again (ACTION_REQUEST_GET_USER_INFOMATION
 * with my jid) and opens the edit screens for the nick, the occupation, the signature, the
 * introduction and the height; a kept height goes to the server (ACTION_REQUEST_SET_MY_HEIGHT).
 */
public class NewPersonInfo extends BaseActivity implements View.OnClickListener {

    /**
     * Points at the newest page; onDestroy clears it only while it still points here.
     */
    public static NewPersonInfo instance;

    private TextView nickView;
    private TextView idView;
    private TextView signatureView;
    private TextView heightView;
    private View effectsView;

    private final BroadcastReceiver vcardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            User answered = (User) intent.getSerializableExtra("user");
            // Only an answer for my own jid replaces App.myVcard; answers meant for a friend's
            // page are skipped.
            if (answered != null && TextUtils.equals(answered.getJid(), App.myVcard.getJid())) {
                App.myVcard = answered;
                showMyInfo();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        App.registerActivity(this, "NewPersonInfo");
        setContentRes(R.layout.new_person_info);
        nickView = (TextView) findViewById(R.id.tv_nick);
        idView = (TextView) findViewById(R.id.tv_id);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        heightView = (TextView) findViewById(R.id.tv_height);
        effectsView = findViewById(R.id.effects_view);
        findViewById(R.id.bt_back).setOnClickListener(this);
        nickView.setOnClickListener(this);
        signatureView.setOnClickListener(this);
        findViewById(R.id.tv_job).setOnClickListener(this);
        // These rows share one click handler and are told apart by id in onClick.
        for (int row : new int[]{R.id.iv_avatar, R.id.tv_intro, R.id.tv_titles, R.id.tv_height}) {
            findViewById(row).setOnClickListener(this);
        }
        registerReceiver(vcardReceiver, new IntentFilter(Events.NOTIFY_UI_GET_USER_INFOMATION));
        Intent request = new Intent(Events.ACTION_REQUEST_GET_USER_INFOMATION);
        request.putExtra("jid", App.myVcard.getJid());
        sendBroadcast(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume so changes to App.myVcard made on other screens show.
        showMyInfo();
    }

    private void showMyInfo() {
        User me = App.myVcard;
        nickView.setText(me.getNick() == null ? "" : me.getNick());
        idView.setText(me.getIdFromJid());
        signatureView.setText(me.getSignature() == null ? "" : me.getSignature());
        effectsView.setVisibility(TextUtils.isEmpty(me.getHomeEffects()) ? View.GONE : View.VISIBLE);
        // The label always shows, and an empty height adds nothing after it. A height of "175cm"
        // gives the label, a space and "175cm".
        heightView.setText(getString(R.string.profiles_height) + (TextUtils.isEmpty(me.getHeight()) ? "" : " " + me.getHeight()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the height editor's request code. A cancelled edit returns without RESULT_OK and is
        // ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            App.myVcard.setHeight(data.getStringExtra("value"));
            // The stored value is read back, so the broadcast carries what App.myVcard now holds.
            sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_HEIGHT).putExtra("height", App.myVcard.getHeight()));
        }
    }

    /** Stops the page's home effects (an incoming call, for one). */
    public void stopEffects() {
        effectsView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_back) {
            finish();
        } else if (id == R.id.iv_avatar) {
            // Reuses the friend page's avatar viewer with my own vCard.
            NewFriendInfo.openAvatar(this, App.myVcard);
        } else if (id == R.id.tv_intro) {
            // Passes my current introduction so the editor starts with it.
            startMyActivity(new Intent(this, EditPersonIntroActivity.class).putExtra("intro", App.myVcard.getIntro()));
        } else if (id == R.id.tv_titles) {
            startMyActivity(new Intent(this, PersonalTitleActivity.class));
        } else if (id == R.id.tv_height) {
            // Started for a result so the chosen height comes back to onActivityResult.
            startMyActivityForResult(new Intent(this, EditPersonalInfoActivity.class).putExtra("editType", "height"), 1);
        } else if (id == R.id.tv_job) {
            startMyActivity(new Intent(this, EditProfession.class));
        } else {
            // Only tv_nick and tv_signature reach this branch, and both open the same input
            // screen.
            Intent intent = new Intent(this, InputActivity2.class);
            // Any editType other than the listed ones edits the signature.
            intent.putExtra("editType", id == R.id.tv_nick ? InputActivity2.EDIT_NICK : -1);
            startMyActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before instance is cleared, so no answer reaches the closing page.
        unregisterReceiver(vcardReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
