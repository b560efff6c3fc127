/*
 * onCreate stores the activity in instance and the intent's user in the static user, then fills
 * the id. onResume redraws the name each time, so a note name changed while away shows on return.
 * onDestroy clears both statics only if this page is still the current instance, so a newer page
 * keeps its user.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

/**
 * A friend's info page (extra "user"). The shown user stays in the static field user so that the
 * note-name editor can update it.
 */
public class FriendInfo extends BaseActivity {

    public static FriendInfo instance;
    public static User user;

    private TextView nickView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        App.registerActivity(this, "FriendInfo");
        setContentRes(R.layout.friend_info);
        user = (User) getIntent().getSerializableExtra("user");
        if (user == null) {
            // With no user the page closes before any view is looked up, and onResume skips the
            // null user.
            finish();
            return;
        }
        nickView = (TextView) findViewById(R.id.tv_nick);
        ((TextView) findViewById(R.id.tv_id)).setText(user.getIdFromJid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (user != null) {
            // The note name is shown when set; otherwise the nick is.
            nickView.setText(TextUtils.isEmpty(user.getNoteName()) ? user.getNick() : user.getNoteName());
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
            user = null;
        }
        super.onDestroy();
    }
}
