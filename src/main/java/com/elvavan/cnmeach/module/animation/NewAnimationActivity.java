/*
 * onCreate reads the effect kind, the item and the icon id from the starting intent, wires the
 * click listeners for normal or crop mode, and hands off to playAnimation, which dispatches on
 * animationType. Each effect is a set of views added to effectLayout or shown from a layout and
 * moved with view animations. Their start times are staggered through the one handler. The
 * package-private fields are the state that the listener and task classes of this package read and
 * change, and the static instance lets them reach the live screen. onDestroy and reloadAnimation
 * clear the handler so that no queued step runs against an old effect.
 */
package com.elvavan.cnmeach.module.animation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.BitmapUtil;
import com.elvavan.cnmeach.common.util.android.media.audio.player.ALMusicPlayer;
import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.dalrira.GoldEgg;
import net.dalrira.Gifts;

import java.util.Random;

/**
 * The full-screen host of the plaza effects: the gold egg to smash, the red packet to hit, the
 * rain of gifts, the lottery result and the magics of a plaza post (birthday fire, like, "your
 * bitch", dropped shit, I love you, festival leaves). The item comes in the extra "gift", the kind
 * in "type", the icon of the user the magic is for in "fileid"; with "isForCropMagicView" the magic
 * plays again for the share card and can be saved. Its helpers in this package read and write the
 * fields below; each effect closes the screen itself when it is over.
 */
public class NewAnimationActivity extends Activity {

    /**
     * onCreate reads one of these from the serializable extra "type"; playAnimation sends every
     * value it does not name itself, the magics, on to playMagic.
     */
    public enum PalazaAnimationType {
        TYPE_GIFT_OF_RAIN, TYPE_PLAZA_SHOW_LOTTERY_RESULT, TYPE_PLAZA_GOLD_EGG, TYPE_PLAZA_RED_PACKAGE,
        TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY, TYPE_PLAZA_MAGIC_LIKE, TYPE_PLAZA_MAGIC_YOUR_BITCH,
        TYPE_PLAZA_MAGIC_I_LOVE_YOU, TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL, TYPE_PLAZA_DROP_SHIT
    }

    /** Columns of the rain of gifts; each batch drops one icon a column. */
    static final int COLUMNS = 10;
    /** Falling leaves of the festival magic (ViewCountFinishListener closes after the last). */
    static final int LEAVES = 44;
    /** The egg's prize must come within this time, or EggTimeoutHandler tells the user. */
    static final long EGG_TIMEOUT = 15000;

    /**
     * Set in onCreate before any view exists, and cleared in onDestroy only if it still points to
     * that screen, so the destruction of an older screen does not wipe a newer one.
     */
    public static NewAnimationActivity instance;
    /**
     * A fixed path in the temp folder under App.MOLOVE_PATH, reassigned in every onCreate and
     * readable without a reference to the screen.
     */
    public static String imagePath;

    PalazaAnimationType animationType;
    /**
     * After onCreate, gift, currentItem, movement and goldEgg all point to the same item;
     * performAction checks currentItem and showEggResult reads goldEgg, so replacing one of them
     * affects only its own reader.
     */
    GoldEgg goldEgg;
    GoldEgg gift;
    GoldEgg currentItem;
    GoldEgg movement;
    /**
     * playMagic resets these flags and the three counters below before each run, so a replay
     * starts counting from zero.
     */
    boolean firstPlay = true;
    boolean soundPending = true;
    boolean isEggRequested;
    boolean eggResultReceived;
    boolean shakeForward;
    boolean isForCropMagicView;
    boolean saving;
    /**
     * showEggResult sets this to 0, and shakeForward to true, whenever it starts a new shake.
     */
    int shakeCount;
    int animationEndCount;
    int endedCount;
    int animCount;
    /**
     * gold and silverCoins fill the red packet's formatted tip; a non-null redPackageDesc is shown
     * in their place.
     */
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
    /**
     * One handler carries both the egg timeout (message 0) and every posted step of the effects,
     * so removeCallbacksAndMessages(null) clears them together.
     */
    final Handler handler = new EggTimeoutHandler(this);
    /**
     * The shared source of the margins, drifts and durations of all falling and flying views.
     */
    final Random random = new Random();
    View rootLayout;
    FrameLayout effectLayout;
    ImageView iconView;
    ImageView eggView;
    ImageView eggEffectView;
    ImageView hammerView;
    ImageView hitIconView;
    ImageView heartView;
    ImageView redPackageView;
    TextView eggHintView;
    TextView tipView;
    /**
     * redPacketReceiver is assigned the same object in onCreate, so unregistering resultReceiver
     * covers both names.
     */
    BroadcastReceiver resultReceiver;
    BroadcastReceiver redPacketReceiver;
    BroadcastReceiver viewIdReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.new_animation_activity);
        // Only the path is set here; nothing is written to it in this method.
        imagePath = App.MOLOVE_PATH + "/temp/MagicImage.png";
        // A missing type extra leaves animationType null, and playAnimation then finishes the
        // screen at once.
        animationType = (PalazaAnimationType) getIntent().getSerializableExtra("type");
        gift = (GoldEgg) getIntent().getSerializableExtra("gift");
        fileId = getIntent().getStringExtra("fileid");
        isForCropMagicView = getIntent().getBooleanExtra("isForCropMagicView", false);
        currentItem = gift;
        movement = gift;
        goldEgg = gift;
        rootLayout = findViewById(R.id.layout);
        effectLayout = (FrameLayout) findViewById(R.id.animation_effects);
        eggView = (ImageView) findViewById(R.id.egg);
        eggEffectView = (ImageView) findViewById(R.id.egg_effect);
        eggHintView = (TextView) findViewById(R.id.egg_hint);
        hammerView = (ImageView) findViewById(R.id.hammer);
        hitIconView = (ImageView) findViewById(R.id.hit_icon);
        heartView = (ImageView) findViewById(R.id.heart);
        redPackageView = (ImageView) findViewById(R.id.red_package);
        tipView = (TextView) findViewById(R.id.tip);
        // The receivers and the shake listener are built before playAnimation, because the click
        // paths it enables register or use them.
        resultReceiver = new RedPackageResultReceiver(this);
        redPacketReceiver = resultReceiver;
        viewIdReceiver = new ViewIdReceiver(this);
        shakeListener = new SharkAnimationListener(this, eggView);
        // Without a gift, eggSoundFile and musicPath both stay null.
        if (gift != null) {
            eggSoundUrl = gift.getSoundbroken();
            if (!TextUtils.isEmpty(eggSoundUrl)) {
                // This is only a lookup in App.AUDIO_PATH; the sound is not downloaded here, so
                // the value can be null.
                eggSoundFile = App.getLocalFileByFileId(App.AUDIO_PATH, eggSoundUrl);
            }
            // musicPath is set only when a local file for the hit sound exists; the lookup runs
            // twice, once as the check and once for the value.
            if (!TextUtils.isEmpty(gift.getSoundhit())
                    && App.getLocalFileByFileId(App.AUDIO_PATH, gift.getSoundhit()) != null) {
                musicPath = App.getLocalFileByFileId(App.AUDIO_PATH, gift.getSoundhit());
            }
        }
        // The tip view gets its own listener in both modes, apart from the root's listener.
        tipView.setOnClickListener(new FinishClickListener(this));
        // In crop mode the root gets NoOpClickListener instead of CloseOnClickListener, and the
        // crop bar with its reload and save-frame buttons becomes visible.
        if (isForCropMagicView) {
            rootLayout.setOnClickListener(new NoOpClickListener(this));
            findViewById(R.id.animation_crop_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.animation_reload).setOnClickListener(new ReloadClickListener(this));
            // saveFrame ignores taps while its saving flag is true.
            findViewById(R.id.animation_save_frame).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFrame();
                }
            });
        } else {
            rootLayout.setOnClickListener(new CloseOnClickListener(this));
        }
        // Runs last, after every view, receiver and listener above is in place.
        playAnimation();
    }

    /** Starts the effect of animationType. */
    void playAnimation() {
        // With nothing to play, the screen ends right away instead of showing an empty overlay.
        if (animationType == null) {
            finish();
            return;
        }
        switch (animationType) {
            case TYPE_PLAZA_RED_PACKAGE:
                // A red packet skips the rain and shows the round packet to hit at once.
                changeToRoundView(true);
                break;
            case TYPE_PLAZA_GOLD_EGG:
                // The egg only appears here; nothing is requested until the listeners set below
                // fire.
                eggView.setVisibility(View.VISIBLE);
                eggHintView.setVisibility(View.VISIBLE);
                eggView.setOnClickListener(new ActionClickListener(this));
                hammerView.setOnClickListener(new HammerClickListener(this));
                break;
            case TYPE_GIFT_OF_RAIN:
                startRain();
                break;
            case TYPE_PLAZA_SHOW_LOTTERY_RESULT:
                showLotteryResult();
                break;
            default:
                playMagic();
                break;
        }
    }

    // ---- gold egg ----

    /** The egg is hit: asks for its prize once (the reply is awaited EGG_TIMEOUT), and swings the hammer. */
    void performAction() {
        // Registration and the timeout happen only while isEggRequested is false and an item
        // exists; a tap with no item still swings the hammer.
        if (!isEggRequested && currentItem != null) {
            // onDestroy unregisters this receiver and tolerates the case where it was never
            // registered.
            registerReceiver(resultReceiver, new IntentFilter(Events.ACTION_GOLDEGG));
            // Message 0 arrives 15 seconds from now unless showEggResult removes it once the prize
            // is in.
            handler.sendEmptyMessageDelayed(0, EGG_TIMEOUT);
        }
        // performClick runs the hammer's click listener, if one is set, right away, as a tap
        // would.
        hammerView.performClick();
    }

    /**
     * After the hammer: while the prize has not come the egg shakes (SharkAnimationListener);
     * once it has, the egg breaks and the prize of goldEgg is shown.
     */
    void showEggResult(View egg, View effect) {
        // Until eggResultReceived is set, each call only keeps the egg shaking and returns without
        // showing a prize.
        if (!eggResultReceived) {
            // A new shake starts only when none is running, so repeated calls during a shake do
            // not restart it.
            if (egg.getAnimation() == null || egg.getAnimation().hasEnded()) {
                shakeCount = 0;
                shakeForward = true;
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shark_one);
                shake.setAnimationListener(shakeListener);
                egg.startAnimation(shake);
            }
            return;
        }
        // The prize is in, so the pending timeout message is dropped.
        handler.removeMessages(0);
        egg.setVisibility(View.GONE);
        eggHintView.setVisibility(View.GONE);
        effect.setVisibility(View.VISIBLE);
        GoldEgg.EGGTYPE type = goldEgg.getType();
        // Gift and badge prizes get the flying icon with a listener for their kind; every other
        // type only shows the gold amount in the tip.
        if (type == GoldEgg.EGGTYPE.GOLDEGG_GIFT || type == GoldEgg.EGGTYPE.GOLDEGG_BADGE) {
            hitIconView.setImageResource(R.drawable.flash_16);
            hitIconView.setVisibility(View.VISIBLE);
            Animation hit = AnimationUtils.loadAnimation(this, R.anim.hit_icon);
            if (type == GoldEgg.EGGTYPE.GOLDEGG_GIFT) {
                // The gift is rebuilt from the prize: goldEgg's giftid becomes the Gifts id as a
                // string and its desc the name, so giftid 12 gives the id "12".
                Gifts gifts = new Gifts();
                gifts.setId(String.valueOf(goldEgg.getGiftid()));
                gifts.setName(goldEgg.getDesc());
                hit.setAnimationListener(new GiftAnimationListener(this, gifts));
            } else {
                hit.setAnimationListener(new BadgeAnimationListener(this));
            }
            hitIconView.startAnimation(hit);
        } else {
            showTipText(getString(R.string.animation_egg_prize, goldEgg.getGold()));
        }
    }

    /** Three shakes are over and the prize is known: the egg lies open. */
    void onShakeFinished() {
        // Swaps the hint for the open-egg picture; the egg view itself is left as it is.
        eggHintView.setVisibility(View.GONE);
        eggEffectView.setVisibility(View.VISIBLE);
    }

    // ---- red packet and rain of gifts ----

    void showRedPackageResult(boolean hit) {
        // redPackageDesc, when set, replaces the text formatted from gold and silverCoins.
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

    /** The round red packet to hit: after the rain of gifts, or at once for a red packet. */
    void changeToRoundView(boolean show) {
        // Passing false also removes the listener, so a hidden packet can no longer be hit.
        redPackageView.setVisibility(show ? View.VISIBLE : View.GONE);
        redPackageView.setOnClickListener(show ? new RedPacketClickListener(this) : null);
    }

    /** 22 batches of icons fall (or rise, as the item says); the 220th to land brings the red packet. */
    void startRain() {
        // Every batch gets the same indexes 0 to 9, one for each column.
        int[] all = new int[COLUMNS];
        for (int i = 0; i < COLUMNS; i++) {
            all[i] = i;
        }
        Runnable[] batches = {new UpdateAnimationAlphaTask(this, all), new ArrangeIconsRunnable(this, all),
                new UpdateAnimationAngleTask(this, all), new ArrangeIconsRunnableTwo(this, all),
                new UpdateAnimationDelayTask(this, all), new ArrangeIconsRunnableThree(this, all),
                new UpdateAnimationDirectionTask(this, all), new ArrangeIconsRunnableFour(this, all),
                new UpdateAnimationFrameTask(this, all), new ArrangeIconsRunnableFive(this, all),
                new UpdateAnimationOffsetTask(this, all), new ArrangeIconsDelayedRunnable(this, all),
                new UpdateAnimationPathTask(this, all), new ArrangeIconsByDirectionRunnable(this, all),
                new UpdateAnimationPositionTask(this, all), new ArrangeIconsByDirectionRunnableTwo(this, all),
                new UpdateAnimationScaleTask(this, all), new ArrangeIconsByDirectionRunnableThree(this, all),
                new UpdateAnimationSpeedTask(this, all), new UpdateAnimationStateTask(this, all),
                new UpdateAnimationTimingTask(this, all), new UpdateAnimationTrailTask(this, all)};
        // Batches start 300 ms apart: the first at once, the last (index 21) at 6300 ms.
        for (int i = 0; i < batches.length; i++) {
            handler.postDelayed(batches[i], i * 300L);
        }
    }

    /** x of each column of the rain. */
    int[] getIconPositions(boolean up) {
        int[] xs = new int[COLUMNS];
        // The column width is the screen width split ten ways, at least 1; on a 1080-pixel screen
        // step is 108 and the columns sit at 0, 108 … 972, in reverse order when up is true.
        int step = Math.max(1, App.screen_width / COLUMNS);
        for (int i = 0; i < COLUMNS; i++) {
            xs[i] = up ? (COLUMNS - 1 - i) * step : i * step;
        }
        return xs;
    }

    /** x of each column, half a column aside (the lottery's coins). */
    int[] getPositions(boolean up) {
        int[] xs = getIconPositions(up);
        // Adds half a column, 54 pixels on a 1080 screen, which moves the columns to 54 … 1026.
        int half = Math.max(1, App.screen_width / COLUMNS) / 2;
        for (int i = 0; i < xs.length; i++) {
            xs[i] += half;
        }
        return xs;
    }

    /** From and to y of a falling (or rising) icon. */
    float[] calculateValues(boolean up) {
        // Icons start 100 pixels above the top and end at the screen height, or the reverse when
        // up is true; a height of 0 is raised to 1.
        float height = Math.max(1, App.screen_height);
        return up ? new float[]{height, -100f} : new float[]{-100f, height};
    }

    /** From and to y, and the x drift, of a slanting icon. */
    float[] getDirectionParam(boolean up) {
        float[] ys = calculateValues(up);
        // The third value is the sideways travel of one column width, which
        // startPositionsAnimation reads as its drift.
        return new float[]{ys[0], ys[1], App.screen_width / (float) COLUMNS};
    }

    void arrangeIcons(int[] indexes, int[] positions, boolean up) {
        dropIcons(indexes, positions, calculateValues(up), 0);
    }

    void updateAnimationViewState(int[] indexes, float[] values, boolean up) {
        dropIcons(indexes, getIconPositions(up), values, 0);
    }

    void startPositionsAnimation(int[] indexes, float[] param, boolean up) {
        // param must hold at least three values, as getDirectionParam returns, because param[2] is
        // read as the drift.
        dropIcons(indexes, getPositions(up), param, param[2]);
    }

    private void dropIcons(int[] indexes, int[] xs, float[] ys, float drift) {
        for (int index : indexes) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(R.drawable.flash_16);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The modulo keeps any index inside the ten columns; index 13, for example, lands in
            // column 3.
            params.leftMargin = xs[index % xs.length];
            effectLayout.addView(icon, params);
            // Plain values make the move absolute pixels from the view's layout spot: y runs from
            // ys[0] to ys[1] and x from 0 to drift.
            Animation fall = new TranslateAnimation(0, drift, ys[0], ys[1]);
            // Durations vary from 1500 to 2499 ms, so the icons of one batch do not land together.
            fall.setDuration(1500 + random.nextInt(1000));
            // Each icon stays in effectLayout until its listener acts; nothing in this method
            // removes it.
            fall.setAnimationListener(new AnimationEndListener(this, icon));
            icon.startAnimation(fall);
        }
    }

    /** Coins pour in five batches, the prize picture shakes, and the screen closes itself. */
    void showLotteryResult() {
        int[] all = new int[COLUMNS];
        for (int i = 0; i < COLUMNS; i++) {
            all[i] = i;
        }
        Runnable[] batches = {new ScrollToPositionTask(this, all), new PositionsAnimRunner(this, all),
                new ScrollToPositionAltTask(this, all), new PositionsAnimRunnerAlt(this, all),
                new ScrollToPositionThirdTask(this, all)};
        for (int i = 0; i < batches.length; i++) {
            // Five batches start at 0, 300, 600, 900 and 1200 ms.
            handler.postDelayed(batches[i], i * 300L);
        }
        heartView.setVisibility(View.VISIBLE);
        String uri = gift != null && !TextUtils.isEmpty(gift.getPic()) ? App.getNetImgPath(gift.getPic())
                : "drawable://" + R.drawable.flash_16;
        ImageLoader.getInstance().displayImage(uri, heartView, new ImageLoadingShakeListener(this));
    }

    // ---- magics of a plaza post ----

    void playMagic() {
        // Resetting the flags and counters and clearing effectLayout lets reloadAnimation play the
        // magic again without leftover views or counts.
        firstPlay = true;
        soundPending = true;
        animationEndCount = 0;
        endedCount = 0;
        animCount = 0;
        effectLayout.removeAllViews();
        switch (animationType) {
            case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY: {
                View fire = showEffectLayout(R.layout.plaza_fire_layout);
                // Eight fire pictures start 150 ms apart, the last at 1050 ms, and the spark
                // runnables follow at 300, 900 and 1500 ms.
                int[] fires = {R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6,
                        R.id.imageView7, R.id.imageView8, R.id.imageView9};
                for (int i = 0; i < fires.length; i++) {
                    ImageView view = (ImageView) fire.findViewById(fires[i]);
                    Animation grow = AnimationUtils.loadAnimation(this, R.anim.zha_xiaoren);
                    grow.setAnimationListener(new CountingHideAnimationListener(this, view));
                    handler.postDelayed(new ShowViewAnimateTask(this, view, grow), i * 150L);
                }
                handler.postDelayed(new FireEffectRunnable(this), 300);
                handler.postDelayed(new StartFireEffectRunnable(this), 900);
                handler.postDelayed(new FireEffectRunnableTwo(this), 1500);
                break;
            }
            case TYPE_PLAZA_MAGIC_LIKE: {
                View like = showEffectLayout(R.layout.plaza_like_layout);
                Animation beat = AnimationUtils.loadAnimation(this, R.anim.hit_icon);
                // A repeat count of 2 gives three beats before the listener's end callback.
                beat.setRepeatCount(2);
                beat.setAnimationListener(new FinishActivityListener(this));
                handler.post(new ShowViewAndPlayLikeTask(this, (ImageView) like.findViewById(R.id.icon), beat));
                handler.postDelayed(new ShowHeartOneRunnable(this), 200);
                break;
            }
            case TYPE_PLAZA_MAGIC_YOUR_BITCH: {
                View zhaRen = showEffectLayout(R.layout.zha_ren_thum_layout);
                ImageView flash = new ImageView(this);
                // The full-screen flash starts hidden and is handed to the task posted at 400 ms.
                flash.setVisibility(View.GONE);
                effectLayout.addView(flash, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                handler.postDelayed(new LoadFlashAnimationTask(this, (ImageView) zhaRen.findViewById(R.id.icon)), 100);
                handler.postDelayed(new LoadFlashAnimationRetryTask(this, flash), 400);
                break;
            }
            case TYPE_PLAZA_DROP_SHIT: {
                View hate = showEffectLayout(R.layout.hate_animation_layout);
                ImageView shit = (ImageView) hate.findViewById(R.id.shit4);
                hitIconView.setImageResource(R.drawable.magic_shit);
                hitIconView.setVisibility(View.VISIBLE);
                // The view drops from half a screen above its place to its place in 800 ms, which
                // is 960 pixels on a 1920-pixel screen.
                Animation drop = new TranslateAnimation(0, 0, -App.screen_height / 2f, 0);
                drop.setDuration(800);
                drop.setAnimationListener(new HitIconAnimationListener(this, (ImageView) hate.findViewById(R.id.boom),
                        shit));
                shit.startAnimation(drop);
                break;
            }
            case TYPE_PLAZA_MAGIC_I_LOVE_YOU: {
                View love = showEffectLayout(R.layout.love_animation_layout);
                // Ten hearts start 200 ms apart, the last at 1800 ms.
                int[] hearts = {R.id.icon, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6,
                        R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10, R.id.imageView11};
                for (int i = 0; i < hearts.length; i++) {
                    ImageView view = (ImageView) love.findViewById(hearts[i]);
                    Animation beat = AnimationUtils.loadAnimation(this, R.anim.zha_xiaoren);
                    beat.setAnimationListener(new AnimationEndListener(this, view));
                    handler.postDelayed(new ShowViewAndPlayLoveTask(this, view, beat), i * 200L);
                }
                handler.postDelayed(new ShowHeartTwoRunnable(this), 300);
                handler.postDelayed(new PetalSoundTask(this), 600);
                break;
            }
            case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
                // No views are built in this case; the posted runnable runs on a later pass of the
                // main loop.
                handler.post(new ShowColorfulLeavesRunnable(this));
                break;
            default:
                break;
        }
    }

    /** Lays the layout of an effect over the screen, with the user's icon in its "icon" view. */
    View showEffectLayout(int layout) {
        // Inflating against the parent without attaching gives the content effectLayout's layout
        // parameters; the view is then added by hand.
        View content = getLayoutInflater().inflate(layout, effectLayout, false);
        effectLayout.addView(content);
        View icon = content.findViewById(R.id.icon);
        // iconView changes only when the layout has an ImageView with the id icon; otherwise it
        // keeps the view of the previous effect.
        if (icon instanceof ImageView) {
            iconView = (ImageView) icon;
            loadIcon();
        }
        // Only the colorful-leaves layout gets leaves: 44 of them, starting 60 ms apart, the last
        // at 2580 ms; its root must be a ViewGroup for the cast to hold.
        if (layout == R.layout.colorful_leaves_layout) {
            for (int i = 0; i < LEAVES; i++) {
                ImageView leaf = new ImageView(this);
                leaf.setImageResource(R.drawable.colorful_leaf);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A random x from 0 to width - 1; a width of 0 is raised to 1 so that nextInt gets
                // a positive bound.
                params.leftMargin = random.nextInt(Math.max(1, App.screen_width));
                ((ViewGroup) content).addView(leaf, params);
                Animation fall = fallAnimation(i * 60L);
                fall.setAnimationListener(new ViewCountFinishListener(this, leaf));
                leaf.startAnimation(fall);
            }
        }
        return content;
    }

    private Animation fallAnimation(long offset) {
        // Sideways travel is a random value from -50 to 50 pixels; the vertical path runs from 100
        // pixels above the top to the screen height.
        Animation fall = new TranslateAnimation(0, random.nextInt(101) - 50, -100f, Math.max(1, App.screen_height));
        fall.setDuration(1500 + random.nextInt(1000));
        // The offset delays only the start, so a row of views built together falls one after
        // another.
        fall.setStartOffset(offset);
        return fall;
    }

    /** count sparks of the picture res fly from the icon (birthday). */
    void showFireEffect(int count, int res) {
        sparks(count, res, true);
    }

    void startFireEffect(int count, int res) {
        sparks(count, res, false);
    }

    private void sparks(int count, int res, boolean first) {
        for (int i = 0; i < count; i++) {
            ImageView spark = new ImageView(this);
            spark.setImageResource(res);
            // Sparks are centered, so each one flies out from the middle of the screen.
            effectLayout.addView(spark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            // Each spark travels to a random point measured from the center, about -w/2 to w/2
            // across and -h/2 to h/2 down; max(2, …) keeps nextInt's bound positive on a zero
            // size.
            Animation fly = new TranslateAnimation(0, random.nextInt(Math.max(2, App.screen_width)) - App.screen_width / 2f,
                    0, random.nextInt(Math.max(2, App.screen_height)) - App.screen_height / 2f);
            fly.setDuration(800 + random.nextInt(700));
            // first picks which counting listener follows the spark, and it is the only difference
            // between showFireEffect and startFireEffect.
            fly.setAnimationListener(first ? new CountingHideAnimationListener(this, spark)
                    : new CountingHideAnimationListenerTwo(this, spark));
            spark.startAnimation(fly);
        }
    }

    /** count hearts of the picture res fall (like). */
    void startHeartAnimation(int count, int res) {
        for (int i = 0; i < count; i++) {
            ImageView heart = fallingPicture(res);
            Animation fall = fallAnimation(i * 40L);
            fall.setAnimationListener(new HideViewAnimationListener(this, heart));
            heart.startAnimation(fall);
        }
    }

    /** count petals of the picture res fall (I love you). */
    void startPetalAnimation(int count, int res) {
        for (int i = 0; i < count; i++) {
            ImageView petal = fallingPicture(res);
            Animation fall = fallAnimation(i * 40L);
            // Even and odd petals get different end listeners.
            fall.setAnimationListener(i % 2 == 0 ? new HideViewOnEndListener(this, petal)
                    : new HideViewOnEndAltListener(this, petal));
            petal.startAnimation(fall);
        }
    }

    private ImageView fallingPicture(int res) {
        ImageView view = new ImageView(this);
        view.setImageResource(res);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = random.nextInt(Math.max(1, App.screen_width));
        effectLayout.addView(view, params);
        return view;
    }

    /** Plays the magic again (crop mode). */
    void reloadAnimation() {
        // Every pending step and the egg timeout are dropped before the magic restarts, so a task
        // from the last run cannot act on the new views.
        handler.removeCallbacksAndMessages(null);
        playMagic();
    }

    // ---- the user's icon in a magic ----

    private void loadIcon() {
        // With no icon id, the layout's own picture stays.
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // fileId is replaced by its bare form, and viewId takes the same value.
        fileId = App.getBareFileId(fileId);
        viewId = fileId;
        // A local copy in App.ICON_PATH is decoded off the main thread at once; otherwise the
        // screen waits for the download's broadcast.
        if (App.getLocalFileByFileId(App.ICON_PATH, fileId) != null) {
            new ViewIdTask().execute(viewId);
        } else {
            // Only the success action is registered, so a failed download leaves the icon
            // unchanged.
            registerReceiver(viewIdReceiver, new IntentFilter(Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS));
            // These extras are the ones IconDownloadRequest.send reads; path is always given here,
            // so its App.ICON_PATH fallback is not used.
            Intent download = new Intent(Events.ACTION_REQUEST_DOWNLOAD_ICON_FROM_MEDIA_SERVER);
            download.putExtra("fileid", fileId);
            download.putExtra("viewid", viewId);
            download.putExtra("path", App.ICON_PATH);
            sendBroadcast(download);
        }
    }

    /** Reads the downloaded icon and puts it, round, into the magic's icon view. */
    class ViewIdTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            // The file is sampled down toward 110 by 110 pixels.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(App.getLocalFileByFileId(App.ICON_PATH, params[0]),
                    110, 110);
            // A corner radius of half the width makes a square icon round, 55 for a 110-pixel
            // bitmap; a failed decode yields null.
            return bitmap == null ? null : BitmapUtil.getRoundedCornerBitmap(bitmap, bitmap.getWidth() / 2);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // iconView stays null when no layout had an icon view, and the result is then dropped.
            if (result != null && iconView != null) {
                iconView.setImageBitmap(result);
            }
        }
    }

    // ---- saving a frame (crop mode) ----

    void saveFrame() {
        if (!saving) {
            saving = true;
            new SaveBitmapThread(this).start();
        }
    }

    /** The screen as it is now. */
    Bitmap renderBitmap() {
        View root = rootLayout;
        // Bitmap.createBitmap rejects a zero size, so a root that is not laid out yet still gives
        // a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // The whole root is drawn, effects and any visible bars included.
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Pending effect steps and the egg timeout must not run once the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        // redPacketReceiver is not listed because it is the same object as resultReceiver.
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{resultReceiver, viewIdReceiver}) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered.
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException notRegistered) {
                // the reply came, or nothing was asked
            }
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
