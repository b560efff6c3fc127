package com.elvavan.cnmeach.module.animation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.android.media.audio.player.ALMusicPlayer;

import net.dalrira.GoldEgg;

/**
 * The full-screen host of the plaza effects: the gold egg to smash and the red packet to hit
 * (the item comes in the extra "gift", the kind in "type"). Its helpers in this package read and
 * write the fields below.
 */
public class NewAnimationActivity extends Activity {

    public enum PalazaAnimationType {
        TYPE_GIFT_OF_RAIN, TYPE_PLAZA_SHOW_LOTTERY_RESULT, TYPE_PLAZA_GOLD_EGG, TYPE_PLAZA_RED_PACKAGE,
        TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY, TYPE_PLAZA_MAGIC_LIKE, TYPE_PLAZA_MAGIC_YOUR_BITCH,
        TYPE_PLAZA_MAGIC_I_LOVE_YOU, TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL, TYPE_PLAZA_DROP_SHIT
    }

    public static NewAnimationActivity instance;
    public static String imagePath;

    PalazaAnimationType animationType;
    GoldEgg goldEgg;
    GoldEgg gift;
    GoldEgg currentItem;
    GoldEgg movement;
    boolean firstPlay = true;
    boolean soundPending;
    boolean isEggRequested;
    boolean eggResultReceived;
    boolean shakeForward;
    int shakeCount;
    int animationEndCount;
    int endedCount;
    int animCount;
    int gold;
    int silverCoins;
    String redPackageDesc;
    String musicPath;
    String eggSoundUrl;
    String eggSoundFile;
    String viewId;
    String fileId;
    Bitmap prizeBitmap;
    ALMusicPlayer musicPlayer;
    Animation.AnimationListener shakeListener;
    final Handler handler = new Handler();
    ImageView eggView;
    ImageView eggEffectView;
    ImageView hammerView;
    ImageView hitIconView;
    ImageView heartView;
    ImageView redPackageView;
    TextView eggHintView;
    TextView tipView;
    BroadcastReceiver resultReceiver;
    BroadcastReceiver redPacketReceiver;
    BroadcastReceiver viewIdReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.new_animation_activity);
        animationType = (PalazaAnimationType) getIntent().getSerializableExtra("type");
        gift = (GoldEgg) getIntent().getSerializableExtra("gift");
        currentItem = gift;
        movement = gift;
        goldEgg = gift;
        eggView = (ImageView) findViewById(R.id.egg);
        eggEffectView = (ImageView) findViewById(R.id.egg_effect);
        eggHintView = (TextView) findViewById(R.id.egg_hint);
        hammerView = (ImageView) findViewById(R.id.hammer);
        hitIconView = (ImageView) findViewById(R.id.hit_icon);
        heartView = (ImageView) findViewById(R.id.heart);
        redPackageView = (ImageView) findViewById(R.id.red_package);
        tipView = (TextView) findViewById(R.id.tip);
        resultReceiver = new RedPackageResultReceiver(this);
        redPacketReceiver = resultReceiver;
        if (animationType == PalazaAnimationType.TYPE_PLAZA_RED_PACKAGE) {
            redPackageView.setVisibility(View.VISIBLE);
            redPackageView.setOnClickListener(new RedPacketClickListener(this));
        } else if (animationType == PalazaAnimationType.TYPE_PLAZA_GOLD_EGG) {
            eggView.setVisibility(View.VISIBLE);
            eggHintView.setVisibility(View.VISIBLE);
            eggView.setOnClickListener(new ActionClickListener(this));
        }
        tipView.setOnClickListener(new FinishClickListener(this));
    }

    /** The egg is hit: asks for its prize once, and swings the hammer. */
    void performAction() {
        if (!isEggRequested && currentItem != null) {
            isEggRequested = true;
            registerReceiver(resultReceiver, new IntentFilter(Events.ACTION_GOLDEGG));
            android.content.Intent intent = new android.content.Intent(Events.ACTION_REQUEST_GOLDEGG);
            intent.putExtra("", currentItem.getId());
            sendBroadcast(intent);
        }
        Animation hammer = AnimationUtils.loadAnimation(this, R.anim.hammer_animation);
        hammerView.setVisibility(View.VISIBLE);
        hammerView.startAnimation(hammer);
    }

    /** The egg breaks: the prize of goldEgg is shown. */
    void showEggResult(View egg, View effect) {
        egg.setVisibility(View.GONE);
        eggHintView.setVisibility(View.GONE);
        effect.setVisibility(View.VISIBLE);
        showTipText(getString(R.string.animation_egg_prize, goldEgg.getGold()));
    }

    void showRedPackageResult(boolean hit) {
        String text = redPackageDesc != null ? redPackageDesc
                : getString(R.string.animation_red_package_prize, gold, silverCoins);
        showTipText(text);
    }

    void showTipText(CharSequence text) {
        tipView.setText(text);
        tipView.setVisibility(View.VISIBLE);
    }

    void showClickAndGetRedPackage(CharSequence text) {
        showTipText(text);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
