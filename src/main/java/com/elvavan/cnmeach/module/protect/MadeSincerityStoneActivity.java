/*
 * Shows one sincerity stone. Without a made stone it shows the making page; once the stone exists
 * it shows the stone's nick and intimacy values, plus two hug buttons that raise them. Requests go
 * out as broadcasts or tasks with the loading progress shown, and MadeStoneReceiver, registered
 * for the three result actions from onCreate to onDestroy, handles the answers through
 * loadStoneDetail, refreshPage, renderStone and the layout switches. stoneId is the shared marker:
 * it is set only for a made stone, and refreshing depends on it.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.Stone;

/**
 * A sincerity stone (extras "stone" and "jid"): while none is made, the making page; once made,
 * the stone's intimacy values (ACTION_REQUEST_LOOK_STONE) and the two hugs (ACTION_REQUEST_LOVE_HUG)
 * that raise them. MadeStoneReceiver handles the answers.
 */
public class MadeSincerityStoneActivity extends TitleBarActivity {
    /**
     * From the "stone" extra; it may be null, and an id of "0" means the stone is not made yet.
     */
    Stone stone;
    /**
     * Null until a made stone is known; refreshPage does nothing while it is null.
     */
    String stoneId;
    /**
     * Nothing in this class assigns it; when something does, hugs go to it instead of jid.
     */
    String stoneJid;
    String jid;
    /**
     * Created with the activity and bound to it, so the result handling can call back into these
     * package-private methods.
     */
    private final MadeStoneReceiver receiver = new MadeStoneReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.made_sincerity_stone);
        setCenterTextViewMessage(R.string.string_sincerity_stone);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        stone = (Stone) getIntent().getSerializableExtra("stone");
        jid = getIntent().getStringExtra("jid");
        findViewById(R.id.btn_made_stone).setOnClickListener(this);
        findViewById(R.id.btn_hug_neck).setOnClickListener(this);
        findViewById(R.id.btn_hug_waist).setOnClickListener(this);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_MADE_STONE_RESULT);
        filter.addAction(Events.NOTIFY_UI_LOOK_STONE_RESULT);
        filter.addAction(Events.NOTIFY_UI_LOVE_HUG_RESULT);
        registerReceiver(receiver, filter);
        // A stone counts as made only if it exists and its id is not "0": only then does the page
        // switch from making to made and fetch the values.
        if (stone != null && !"0".equals(stone.getId())) {
            stoneId = stone.getId();
            findViewById(R.id.mading_layout).setVisibility(View.GONE);
            findViewById(R.id.made_finish_layout).setVisibility(View.VISIBLE);
            loadStoneDetail();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_made_stone:
                showLoadingProgress();
                Intent intent = new Intent(Events.ACTION_REQUEST_MADE_SINCERITY_STONE);
                // Without a stone, level 0 is sent.
                intent.putExtra("level", stone == null ? 0 : stone.getLevel());
                intent.putExtra("jid", jid);
                sendBroadcast(intent);
                break;
            case R.id.btn_hug_neck:
                showLoadingProgress();
                // Falls back to jid while stoneJid is null; the "neck" and "waist" strings pick
                // which hug is sent.
                new LoveHugTask(this, stoneJid != null ? stoneJid : jid, "neck").execute();
                break;
            case R.id.btn_hug_waist:
                showLoadingProgress();
                new LoveHugTask(this, stoneJid != null ? stoneJid : jid, "waist").execute();
                break;
            default:
                break;
        }
    }

    /** Asks for the stone's values. */
    void loadStoneDetail() {
        showLoadingProgress();
        Intent intent = new Intent(Events.ACTION_REQUEST_LOOK_STONE);
        // The request carries both the stone id and the user, so stoneId must be set before this
        // is called.
        intent.putExtra("id", stoneId);
        intent.putExtra("jid", jid);
        sendBroadcast(intent);
    }

    /** Reloads the stone after a change. */
    void refreshPage() {
        // Before a stone is made there is no id to look up, so the call is skipped rather than
        // sending a request with a null id.
        if (stoneId != null) {
            loadStoneDetail();
        }
    }

    /**
     * Fills the nick and the total and today intimacy values from a stone in a look-stone answer;
     * it writes to the made-page views only.
     */
    void renderStone(Stone stone) {
        ((TextView) findViewById(R.id.tv_stone_nick)).setText(stone.getNick());
        ((TextView) findViewById(R.id.tv_stone_total)).setText(stone.getTotIntValue());
        ((TextView) findViewById(R.id.tv_stone_today)).setText(stone.getTodIntValue());
    }

    /** Fades out the layout of id. */
    void hideLayout(int id) {
        View view = findViewById(id);
        // A 300 ms fade from fully opaque to transparent. The listener receives the view and the
        // set, and it is the listener's job to act when the fade ends.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        set.addAnimation(fade);
        set.setAnimationListener(new HideViewAnimationListener(this, view, set));
        view.startAnimation(set);
    }

    void showLayout(int id) {
        findViewById(id).setVisibility(View.VISIBLE);
    }

    /** A faded layout is gone: its animation is let go. */
    void finishHide(View view, AnimationSet animationSet) {
        // Clears the listener so that the finished set no longer refers back to this activity.
        animationSet.setAnimationListener(null);
    }
}
