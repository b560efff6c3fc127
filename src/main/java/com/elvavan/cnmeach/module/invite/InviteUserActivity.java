/*
 * Asks the service for the user's invite code by broadcast and builds a share link from it.
 * codeReceiver is registered before the request goes out. On success it formats
 * VersionConfig.INVITE_URL with the id from the user's jid and the code, stores the result in
 * inviteLink, and enables the share button. Share taps act only once inviteLink is set.
 */
package com.elvavan.cnmeach.module.invite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.VersionConfig;

/**
 * Invites friends: asks the service for the user's invite code, shows the invite link made of the
 * user name and the code, and shares it. The "from" extra tells where the invitation was started.
 */
public class InviteUserActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Null until a valid code arrives; onClick ignores share taps while it is null.
     */
    String inviteLink;
    int from;
    private TextView linkView;
    private Button shareButton;

    private final BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingProgress();
            String code = intent.getStringExtra("invitecode");
            // A nonzero code or a missing invite code counts as failure. The text then shows the
            // code, or -1 when the extra is absent, and the share button is not enabled here.
            if (intent.getIntExtra("code", 0) != 0 || code == null) {
                linkView.setText(getString(R.string.discover_list_failed, intent.getIntExtra("code", -1)));
                return;
            }
            // The format's two slots are filled in order: first the id taken from the user's jid,
            // then the invite code.
            inviteLink = String.format(VersionConfig.INVITE_URL, App.myVcard.getIdFromJid(), code);
            linkView.setText(inviteLink);
            shareButton.setEnabled(true);
        }
    };

    /**
     * The caller's `from` goes in the "from" extra, which onCreate reads with 0 as the default.
     */
    public static void initeUser(BaseActivity activity, int from) {
        Intent intent = new Intent(activity, InviteUserActivity.class);
        intent.putExtra("from", from);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "InviteUserActivity");
        setTitleBarContentView(R.layout.invite_user);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.discover_invite_title);
        from = getIntent().getIntExtra("from", 0);
        linkView = (TextView) findViewById(R.id.invite_link);
        shareButton = (Button) findViewById(R.id.invite_share);
        shareButton.setOnClickListener(this);
        registerReceiver(codeReceiver, new IntentFilter(Events.NOTIFY_UI_INVITE_RESULT));
        if (App.isSendDataEnable()) {
            showLoadingProgress();
            sendBroadcast(new Intent(Events.ACTION_REQUEST_INVITE_CODE));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invite_share && inviteLink != null) {
            // A plain-text ACTION_SEND sent through a chooser lets the user pick any app that can
            // share text.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, inviteLink);
            startActivity(Intent.createChooser(send, getString(R.string.discover_invite_share)));
        }
    }
}
