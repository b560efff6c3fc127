package com.elvavan.cnmeach.module.marry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.calnovan.IqRequestSender;
import net.dalrira.DateRecords;

/**
 * The wedding hall. While it is open, wedingInstance points at it, so the discover list can offer a
 * private chat and the wedding effects can run their animation here. The "marryid" extra names the
 * wedding whose state is requested.
 */
public class WeddingHallActivity extends TitleBarActivity {

    public static WeddingHallActivity wedingInstance;

    View heart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wedingInstance = this;
        setTitleBarContentView(R.layout.wedding_hall);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_wedding_hall_title);
        heart = findViewById(R.id.wedding_hall_heart);
        String marryId = getIntent().getStringExtra("marryid");
        TextView idView = (TextView) findViewById(R.id.wedding_hall_id);
        if (marryId != null) {
            idView.setText(marryId);
            IqRequestSender.requestWeddingStatic(marryId);
        }
    }

    /** Plays the hall's heart animation; the flag stays false until it ends. */
    public void runAnimation() {
        App.wedding6AnimationIsFinish = false;
        heart.setAlpha(0f);
        heart.animate().alpha(1f).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                App.wedding6AnimationIsFinish = true;
            }
        }).start();
    }

    /** Opens the private chat window with a guest of the hall. */
    public void clickPrivateChat(User user) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.elvavan.cnmeach.module.chat.ChatMain");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DateRecords record = new DateRecords();
        record.setJid(user.getJid());
        record.setNick(user.getNick());
        intent.putExtra("info", record);
        startMyActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (wedingInstance == this) {
            wedingInstance = null;
        }
        super.onDestroy();
    }
}
