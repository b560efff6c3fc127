/*
 * onCreate wires the views and menu clicks, registers vcardReceiver and calls reSetUser. reSetUser
 * shows what the passed User already holds and broadcasts a request for the full profile. The
 * receiver accepts only an answer whose jid matches the shown user, then replaces user with it and
 * redraws. The static instance points at the newest page, so other code can call reSetUser,
 * doMenuClick or stopEffects on it. Each menu action toggles the menu first and then acts on the
 * current user.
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

/**
 * Another user's profile page. Callers open it with a User (extra "user") that holds at least
 * the jid; the page asks for that user's vCard (ACTION_REQUEST_GET_USER_INFOMATION) and shows
 * the answer (NOTIFY_UI_GET_USER_INFOMATION, extra "user").
 */
public class NewFriendInfo extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this page, so readers
     * must allow null.
     */
    public static NewFriendInfo instance;

    /**
     * Replaced as a whole, by reSetUser or by a matching vCard answer.
     */
    protected User user;
    private TextView titleView;
    private TextView nickView;
    private TextView idView;
    private TextView signatureView;
    private TextView infoView;
    private View menuLayout;
    private View effectsView;

    private final BroadcastReceiver vcardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            User answered = (User) intent.getSerializableExtra("user");
            // Answers for other jids are ignored, including a late answer for a user that
            // reSetUser has since replaced.
            if (answered != null && user != null && TextUtils.equals(answered.getJid(), user.getJid())) {
                user = answered;
                showUser();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        App.registerActivity(this, "NewFriendInfo");
        setContentRes(R.layout.new_friend_info);
        titleView = (TextView) findViewById(R.id.title);
        nickView = (TextView) findViewById(R.id.tv_nick);
        idView = (TextView) findViewById(R.id.tv_id);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        infoView = (TextView) findViewById(R.id.tv_info);
        menuLayout = findViewById(R.id.menu_layout);
        effectsView = findViewById(R.id.effects_view);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_menu).setOnClickListener(this);
        findViewById(R.id.menu_note_name).setOnClickListener(this);
        findViewById(R.id.menu_apprentice).setOnClickListener(this);
        findViewById(R.id.menu_online_notice).setOnClickListener(this);
        findViewById(R.id.menu_send_gift).setOnClickListener(this);
        findViewById(R.id.menu_chat).setOnClickListener(this);
        findViewById(R.id.menu_sworn).setOnClickListener(this);
        findViewById(R.id.iv_avatar).setOnClickListener(this);
        // Registered before reSetUser sends its request, so the answer has a listener.
        registerReceiver(vcardReceiver, new IntentFilter(Events.NOTIFY_UI_GET_USER_INFOMATION));
        reSetUser((User) getIntent().getSerializableExtra("user"));
    }

    /** Shows another user on this already open page and asks for his vCard. */
    public void reSetUser(User newUser) {
        user = newUser;
        // A user with no jid cannot be requested, so the page closes instead of showing an empty
        // profile.
        if (user == null || TextUtils.isEmpty(user.getJid())) {
            finish();
            return;
        }
        // Drawn at once from the passed data, then redrawn when the vCard arrives.
        showUser();
        Intent request = new Intent(Events.ACTION_REQUEST_GET_USER_INFOMATION);
        request.putExtra("jid", user.getJid());
        sendBroadcast(request);
    }

    private void showUser() {
        // The note name is preferred over the nick, and null texts become empty strings.
        String name = TextUtils.isEmpty(user.getNoteName()) ? user.getNick() : user.getNoteName();
        titleView.setText(name == null ? "" : name);
        nickView.setText(user.getNick() == null ? "" : user.getNick());
        idView.setText(user.getIdFromJid());
        signatureView.setText(user.getSignature() == null ? "" : user.getSignature());
        StringBuilder info = new StringBuilder();
        // Joins the non-empty parts with two spaces. For example, age "24" and job "teacher" with
        // the other parts empty give "24  teacher".
        for (String part : new String[]{user.getAge(), user.getZodiac(), user.getProvince(), user.getCity(), user.getJob()}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() > 0 ? "  " : "").append(part);
            }
        }
        infoView.setText(info.toString());
        // The effects view shows only while the user has home effects.
        effectsView.setVisibility(TextUtils.isEmpty(user.getHomeEffects()) ? View.GONE : View.VISIBLE);
    }

    /** Opens the profile menu, or closes it when it is open. */
    public void doMenuClick() {
        // A toggle, so each menu action calls it to close the menu it was tapped from.
        menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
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
        } else if (id == R.id.bt_menu) {
            doMenuClick();
        } else if (id == R.id.iv_avatar) {
            openAvatar(this, user);
        } else if (id == R.id.menu_online_notice) {
            doMenuClick();
            startMyActivity(new Intent(this, SettingSubscribeNoticeActivity.class));
        } else if (id == R.id.menu_send_gift) {
            doMenuClick();
            startMyActivity(new Intent(this, com.elvavan.cnmeach.module.gift.GiftCategoryActivity.class).putExtra("user", user));
        } else if (id == R.id.menu_chat) {
            // a chat opens on the user's dating record, as the chat list and the throw-ball pages open it
            doMenuClick();
            net.dalrira.DateRecords record = new net.dalrira.DateRecords(user.getJid(), user.getNick());
            record.setImageFileId(user.getAvatar());
            com.elvavan.cnmeach.common.util.DatingNotifyManager.getInstance().addDatingRecord(record);
            startMyActivity(new Intent(this, com.elvavan.cnmeach.module.chat.ChatMain.class).putExtra("info", record));
        } else if (id == R.id.menu_sworn) {
            // the user's sworn group, from his relation; with none the dialog offers to swear brotherhood
            doMenuClick();
            net.dalrira.Intimate intimate = user.getRelation() == null ? null : user.getRelation().getIntimate();
            com.elvavan.cnmeach.common.dialog.SwornDialog dialog = new com.elvavan.cnmeach.common.dialog.SwornDialog(this);
            dialog.setIntimateData(intimate, intimate == null ? null : intimate.getFellows(), user);
            dialog.show();
        } else if (id == R.id.menu_note_name || id == R.id.menu_apprentice) {
            doMenuClick();
            Intent intent = new Intent(this, InputActivity2.class);
            // Both menu items open InputActivity2, and editType picks the note-name or the
            // apprentice form. The user and the jid go along.
            intent.putExtra("editType", id == R.id.menu_note_name
                    ? InputActivity2.EDIT_NOTE_NAME : InputActivity2.EDIT_TO_BE_APPRENTICE);
            intent.putExtra("user", user);
            intent.putExtra("jid", user.getJid());
            startMyActivity(intent);
        }
    }

    /** Shows the user's head picture full size. */
    static void openAvatar(com.elvavan.cnmeach.common.base.BaseActivity from, User user) {
        // With no avatar the click does nothing.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            java.util.ArrayList<String> photos = new java.util.ArrayList<String>();
            photos.add(user.getAvatar());
            from.startMyActivity(new Intent(from, com.elvavan.cnmeach.module.album.ViewLargerPic.class).putStringArrayListExtra("photos", photos));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no answer reaches a destroyed page.
        unregisterReceiver(vcardReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
