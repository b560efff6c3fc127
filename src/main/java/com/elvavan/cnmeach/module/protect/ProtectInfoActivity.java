/*
 * One guard between the guarded user ("jid") and the guardian ("protector"). It shows the days,
 * rank and level artwork and, for the guardian, the actions to upgrade the level, cancel the
 * guard, and make or open the sincerity stone. refresh runs GetProtectInfoTask, and
 * ProtectInfoReceiver, registered for four result actions until onDestroy, fills the fields and
 * views below from the answers. The actions go through dialogs whose callbacks call back into
 * madeStone, setProtectLevel, removeProtect or refresh.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.dalrira.ProtectInfo;
import net.dalrira.Stone;

/**
 * One guard (extras "jid" the guarded user, "protector" the guardian, "nick"): its days, rank and
 * level artwork, and for the guardian the actions: upgrade the level, cancel the guard, make or look
 * at the sincerity stone (ProtectInfoReceiver fills the page from ACTION_REQUEST_GET_PROTECT_INFO).
 */
public class ProtectInfoActivity extends TitleBarActivity {
    /**
     * The latest guard information from the receiver; null until the first answer arrives.
     */
    ProtectInfo protectInfo;
    /**
     * The guard's stone as last filled in by the receiver; a null stone, or one whose id is "0",
     * counts as not made.
     */
    Stone stone;
    String jid;
    String protector;
    int level;
    View protectActionsView;
    View upgradeButton;
    View cancelProtectButton;
    View stoneActionView;
    TextView stoneButtonText;
    TextView daysText;
    TextView rankText;
    View headerBackground;
    ImageView headerIcon;
    ImageView titleIcon;
    ImageView stoneIcon;
    /**
     * Always the three description views in layout order, so code that fills them can address them
     * by index 0 to 2.
     */
    ArrayList<TextView> descViews = new ArrayList<TextView>();
    private final ProtectInfoReceiver receiver = new ProtectInfoReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.protect_info);
        jid = getIntent().getStringExtra("jid");
        protector = getIntent().getStringExtra("protector");
        String nick = getIntent().getStringExtra("nick");
        // Titles the page with the "nick" extra when it is given, otherwise with the generic
        // guard-information title.
        setCenterTextViewMessage(nick != null ? nick : getString(R.string.string_protect_info));
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        protectActionsView = findViewById(R.id.protect_actions);
        upgradeButton = findViewById(R.id.btn_upgrade_protect);
        cancelProtectButton = findViewById(R.id.btn_cancel_protect);
        stoneActionView = findViewById(R.id.stone_action);
        stoneButtonText = (TextView) findViewById(R.id.tv_stone_button);
        daysText = (TextView) findViewById(R.id.tv_protect_days);
        rankText = (TextView) findViewById(R.id.tv_protect_rank);
        headerBackground = findViewById(R.id.protect_header);
        headerIcon = (ImageView) findViewById(R.id.iv_protect_header_icon);
        titleIcon = (ImageView) findViewById(R.id.iv_protect_title);
        stoneIcon = (ImageView) findViewById(R.id.iv_stone);
        descViews.add((TextView) findViewById(R.id.tv_protect_desc_1));
        descViews.add((TextView) findViewById(R.id.tv_protect_desc_2));
        descViews.add((TextView) findViewById(R.id.tv_protect_desc_3));
        upgradeButton.setOnClickListener(this);
        cancelProtectButton.setOnClickListener(this);
        stoneActionView.setOnClickListener(this);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_REQUEST_GET_PROTECT_INFO_RESULT);
        filter.addAction(Events.NOTIFY_UI_REQUEST_REMOVE_PROTECT_RESULT);
        filter.addAction(Events.NOTIFY_UI_MADE_STONE_RESULT);
        filter.addAction(Events.NOTIFY_UI_UPGRADE_PROTECT_LEVEL_RESULT);
        // Registered before refresh starts the first request, so the first answer is received.
        registerReceiver(receiver, filter);
        refresh();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    void refresh() {
        showLoadingProgress();
        new GetProtectInfoTask(this, jid, protector).execute();
    }

    /**
     * Buttons are matched by reference to the fields set in onCreate, not by id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == upgradeButton) {
            // A list dialog with two items, god then angel; ProtectLevelChoiceListener gets the
            // choice.
            AlertDialogCreator choice = AlertDialogCreator.createNoButtonWithListItemDialog(this, true,
                    new String[] { getString(R.string.string_protect_god), getString(R.string.string_protect_angel) });
            choice.setItemClickListener(new ProtectLevelChoiceListener(this));
            choice.showDialog();
        } else if (v == cancelProtectButton) {
            AlertDialogCreator confirm = AlertDialogCreator.createTwoButtonNormalDialog(this, true);
            confirm.setMessage(getString(R.string.string_cancel_protect_query));
            // The removal runs only from the dialog's right button, through
            // RemoveProtectDialogCallback.
            confirm.setRightKeyListener(new RemoveProtectDialogCallback(this));
            confirm.showDialog();
        } else if (v == stoneActionView) {
            // A made stone (present with an id other than "0") opens at once; otherwise the user
            // confirms first, and the right button runs RefreshDialogCallback.
            if (stone != null && !"0".equals(stone.getId())) {
                madeStone();
            } else {
                AlertDialogCreator confirm = AlertDialogCreator.createTwoButtonNormalDialog(this, true);
                confirm.setMessage(getString(R.string.string_made_sincerity_stone));
                confirm.setRightKeyListener(new RefreshDialogCallback(this));
                confirm.showDialog();
            }
        }
    }

    void setText(TextView view, String text) {
        view.setText(text);
    }

    /** The stone: made already, it opens; else it is made (ACTION_REQUEST_MADE_SINCERITY_STONE). */
    void madeStone() {
        // Same "made" rule as in onClick: a made stone opens MadeSincerityStoneActivity with the
        // stone and jid, otherwise MadeStoneRequestTask asks for one to be made.
        if (stone != null && !"0".equals(stone.getId())) {
            Intent intent = new Intent(this, MadeSincerityStoneActivity.class);
            intent.putExtra("stone", stone);
            intent.putExtra("jid", jid);
            startMyActivity(intent);
        } else {
            showLoadingProgress();
            new MadeStoneRequestTask(this).execute();
        }
    }

    /** Raises the guard of jid to level. */
    static void setProtectLevel(ProtectInfoActivity activity, int level, String jid) {
        // The answer comes back as NOTIFY_UI_UPGRADE_PROTECT_LEVEL_RESULT, which this activity's
        // receiver listens for.
        Intent intent = new Intent(Events.ACTION_REQUEST_UPGRADE_PROTECT_LEVEL);
        intent.putExtra("jid", jid);
        intent.putExtra("level", level);
        // Shown before the broadcast goes out, so a quick answer can close it.
        activity.showLoadingProgress();
        activity.sendBroadcast(intent);
    }

    /** Ends the guard of protector over jid. */
    static void removeProtect(ProtectInfoActivity activity, String jid, String protector) {
        // Both parties are sent, so the request names a single guard; the answer arrives as
        // NOTIFY_UI_REQUEST_REMOVE_PROTECT_RESULT.
        Intent intent = new Intent(Events.ACTION_REQUEST_REMOVE_PROTECT);
        intent.putExtra("jid", jid);
        intent.putExtra("protector", protector);
        activity.showLoadingProgress();
        activity.sendBroadcast(intent);
    }
}
