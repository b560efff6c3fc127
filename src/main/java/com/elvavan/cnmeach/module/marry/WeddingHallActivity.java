/*
 * Shows one wedding hall: its id, the couple once the server answers, and a gift popup opened from
 * a button. onCreate sets the static wedingInstance and, when a marryid is given, requests the
 * wedding's state. handleWeddingInfo fills husband and wife, which showGiftList later hands to the
 * popup. runAnimation and clickPrivateChat are public entry points for code holding
 * wedingInstance, and onDestroy clears that reference.
 */
package com.elvavan.cnmeach.module.marry;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.view.gift.GiftListPopWindow;
import com.elvavan.cnmeach.module.gift.GifeListAdapter;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.calnovan.IqRequestSender;
import net.dalrira.DateRecords;
import net.dalrira.Gifts;
import net.dalrira.MarryInfo;

/**
 * The wedding hall. While it is open, wedingInstance points at it, so the discover list can offer a
 * private chat and the wedding effects can run their animation here. The "marryid" extra names the
 * wedding whose state is requested; its answer (WEDDING_INFO) names the couple, and the gift list
 * (GiftListPopWindow) shows them.
 */
public class WeddingHallActivity extends TitleBarActivity {

    /**
     * Set in onCreate. It is cleared in onDestroy only if it still points at the closing activity,
     * so a newer hall opened meanwhile keeps its reference.
     */
    public static WeddingHallActivity wedingInstance;

    View heart;
    User husband;
    User wife;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wedingInstance = this;
        App.registerActivity(this, "WeddingHallActivity");
        setTitleBarContentView(R.layout.wedding_hall);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_wedding_hall_title);
        heart = findViewById(R.id.wedding_hall_heart);
        findViewById(R.id.wedding_hall_gifts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftList();
            }
        });
        String marryId = getIntent().getStringExtra("marryid");
        TextView idView = (TextView) findViewById(R.id.wedding_hall_id);
        // Without a marryid no request is sent, so the couple text, husband and wife stay unset.
        if (marryId != null) {
            idView.setText(marryId);
            IqRequestSender.requestWeddingStatic(marryId);
        }
    }

    /** The wedding's state: the couple. */
    @Override
    public void handleWeddingInfo(ALXmppEvent event) {
        // A non-zero int data marks an unsuccessful answer, and the couple is then left as it was.
        if (event.getIntData() != 0) {
            return;
        }
        // husband and wife stay null until this succeeds. showGiftList passes whatever they hold
        // at the moment the button is pressed.
        husband = (User) event.getData();
        wife = (User) event.getData1();
        ((TextView) findViewById(R.id.wedding_hall_couple)).setText(husband.getNick() + " & " + wife.getNick());
    }

    /** The couple's gift list, over the hall. */
    void showGiftList() {
        // Each press builds a new popup that starts with empty gift and rank lists.
        GiftListPopWindow gifts = new GiftListPopWindow(this, "WeddingHallActivity",
                new GifeListAdapter(this, new ArrayList<Gifts>()), new GiftRankAdapter(this, new ArrayList<User>()));
        gifts.bindData(husband, wife, new ArrayList<MarryInfo>());
        // A focusable, full-screen window. The popup view is its own dismiss listener, so it
        // learns when the window closes.
        PopupWindow window = new PopupWindow(gifts, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOnDismissListener(gifts);
        // heart supplies the window token. CENTER gravity with zero offsets centres the popup.
        window.showAtLocation(heart, Gravity.CENTER, 0, 0);
    }

    /** Plays the hall's heart animation; the flag stays false until it ends. */
    public void runAnimation() {
        App.wedding6AnimationIsFinish = false;
        // The fade runs from fully transparent to opaque over 1000 ms.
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
        // If a chat screen already runs in the task, the activities above it are closed instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The chat target travels as a DateRecords that carries only the jid and nick.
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
