/*
 * Runs full-screen effects on one FrameLayout overlay added to an activity's android.R.id.content.
 * overlay() always calls endAnimation first, so a new effect replaces the old one instead of
 * stacking. startAnimation fills the overlay with ImageViews at random margins, starts view
 * animations on them, and posts shared runnables to main-looper handlers. endAnimation clears four
 * of those handlers, stops the child animations, detaches the overlay and resets the counters. The
 * wedding flow lives outside the overlay: openRingBox inflates the ring box into the content view.
 * Each button then broadcasts a request action with the marriage id, and WeddingResultReceiver is
 * registered for the three reply actions. All state is static and touched only on the main thread,
 * because every handler runs on the main looper.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.JoinWeddingInfo;
import net.dalrira.WeddingStatusInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The app's full-screen effects (not android.view.animation.AnimationUtils): an overlay laid over the
 * current activity's content, with falling, moving and frame-by-frame pictures, stars and lightnings,
 * the ring box and the yes-or-no panel of a wedding. The state is static, shared with the runnables
 * and listeners of this package.
 */
public class AnimationUtils {

    /**
     * Chooses which effect startAnimation builds; each case sets up its own views and callbacks.
     */
    public enum AnimationType {
        TYPE_THROW_BALL_ZHI, TYPE_GIFT_OF_RAIN, TYPE_PLAZA_SHOW_LOTTERY_RESULT
    }

    static final Random random = new Random();
    /**
     * All five handlers post to the main looper, so their runnables may touch views directly.
     * Separate handlers let endAnimation clear groups of callbacks; weddingHandler is not among
     * those it clears.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Handler frameHandler = new Handler(Looper.getMainLooper());
    static final Handler effectHandler = new Handler(Looper.getMainLooper());
    static final Handler idleHandler = new Handler(Looper.getMainLooper());
    static final Handler weddingHandler = new Handler(Looper.getMainLooper());

    /**
     * One shared instance of each runnable; removeCallbacksAndMessages(null) drops every pending
     * post of it at once.
     */
    static final Runnable finishRunnable = new ResetAnimationRunnable();
    static final Runnable frameEndRunnable = new ResetAnimationAltRunnable();
    static final Runnable frameRunnable = new FrameAnimationRunnable();
    static final Runnable tagResetRunnable = new RandomDelayedTagResetRunnable();
    static final Runnable idleStarter = new IdleAnimationStarter();
    static final Runnable yesIDoRunnable = new YesOrNoLayoutShower();
    static final Runnable changeRingRunnable = new ShowRingBoxRunnable();

    /**
     * fastFrameResources and slowFrameResources are the same array object as frameResources.
     */
    static final int[] frameResources = {R.drawable.anim_frame_one, R.drawable.anim_frame_two,
            R.drawable.anim_frame_three};
    static final int[] fastFrameResources = frameResources;
    static final int[] slowFrameResources = frameResources;
    static int frameResource = R.drawable.anim_flash;
    static boolean startFrames;

    /** The overlay of the running effect, in the activity's content. */
    static FrameLayout effectLayout;
    static View animationView;
    static View frameView;
    static View frameAnimationView;
    static AnimationDrawable frameAnimation;
    /**
     * Filled only by the lottery effect, and emptied by endAnimation.
     */
    static final List<ImageView> frameViews = new ArrayList<ImageView>();
    static final List<ImageView> animatedImageViews = new ArrayList<ImageView>();
    static View currentStar;
    static View currentLighting;
    static View giftView;
    static View redPacketView;
    static View sugarView;
    static View ringBoxLayout;
    static View yesOrNoContainer;
    static View panel;
    static Object panelInfo;
    static BroadcastReceiver weddingReceiver;

    /**
     * These four counters are reset by endAnimation; ringBoxOpened and yesOrNoShown are not.
     */
    static int frameIndex;
    static int fallCount;
    static int redPacketCount;
    static int sugarCount;
    static boolean ringBoxOpened;
    static boolean yesOrNoShown;

    private static int width() {
        // Kept at least 1 because Random.nextInt throws for a bound of 0; a width of 0 becomes 1,
        // so nextInt(1) gives margin 0.
        return Math.max(1, App.ctx.getResources().getDisplayMetrics().widthPixels);
    }

    private static int height() {
        return Math.max(1, App.ctx.getResources().getDisplayMetrics().heightPixels);
    }

    private static FrameLayout overlay(Activity activity) {
        // Ending the old effect first removes its overlay and pending callbacks, so only one
        // overlay exists at a time.
        endAnimation();
        effectLayout = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(effectLayout,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return effectLayout;
    }

    /**
     * Only valid after overlay(): it uses effectLayout's context and adds the view there with
     * random margins.
     */
    private static ImageView image(int drawable, int id) {
        ImageView view = new ImageView(effectLayout.getContext());
        view.setId(id);
        view.setBackgroundResource(drawable);
        effectLayout.addView(view, createLayoutParams());
        return view;
    }

    /** Starts the effect of this type over the activity. */
    public static void startAnimation(Activity activity, AnimationType type) {
        // Every type starts on a new overlay; a type not listed below leaves it empty.
        overlay(activity);
        switch (type) {
            case TYPE_GIFT_OF_RAIN:
                // Ten drops, each along the top edge at a random left margin, each falling the
                // full screen height.
                for (int i = 0; i < 10; i++) {
                    ImageView drop = image(R.drawable.anim_frame_one, View.NO_ID);
                    drop.setLayoutParams(createFallLayoutParams());
                    startFallAnimation(drop, createFallAnimation());
                }
                break;
            case TYPE_THROW_BALL_ZHI:
                // Six papers alternate direction: i = 0, 2, 4 enter from the right edge, and i =
                // 1, 3, 5 start at the left and leave to the right.
                for (int i = 0; i < 6; i++) {
                    ImageView paper = image(R.drawable.anim_frame_two, View.NO_ID);
                    paper.setLayoutParams(createMoveLayoutParams());
                    startMoveAnimation(paper, createMoveAnimation(true, i % 2 == 0), true, i % 2 == 0);
                }
                // One more view shows the frame sequence, starting at frameResources[0];
                // frameRunnable is posted right away.
                frameView = image(frameResources[0], View.NO_ID);
                frameIndex = 0;
                frameHandler.post(frameRunnable);
                break;
            case TYPE_PLAZA_SHOW_LOTTERY_RESULT:
                // The stars and lightnings get fixed ids and start GONE; other code finds them by
                // those ids.
                int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
                for (int id : stars) {
                    image(R.drawable.anim_flash, id).setVisibility(View.GONE);
                }
                int[] lightings = {R.id.lighting1, R.id.lighting2, R.id.lighting3};
                for (int id : lightings) {
                    image(R.drawable.anim_flash, id).setVisibility(View.GONE);
                }
                // Four flashes at random positions are listed in both frameViews and
                // animatedImageViews.
                for (int i = 0; i < 4; i++) {
                    ImageView flash = image(R.drawable.anim_flash, View.NO_ID);
                    flash.setLayoutParams(createImageLayoutParams());
                    frameViews.add(flash);
                    animatedImageViews.add(flash);
                }
                effectHandler.post(new StarCycler());
                effectHandler.post(new LightingCycler());
                idleHandler.post(idleStarter);
                frameHandler.postDelayed(tagResetRunnable, 350);
                // The lottery effect is scheduled to call finishRunnable after 5 s; endAnimation
                // before then cancels it.
                mainHandler.postDelayed(finishRunnable, 5000);
                break;
        }
    }

    public static void stopAnimation() {
        endAnimation();
    }

    /** Stops every running effect and takes the overlay away. */
    public static void endAnimation() {
        // Pending callbacks are removed before the views go away, so no queued runnable runs
        // against a detached overlay.
        mainHandler.removeCallbacksAndMessages(null);
        frameHandler.removeCallbacksAndMessages(null);
        effectHandler.removeCallbacksAndMessages(null);
        idleHandler.removeCallbacksAndMessages(null);
        if (effectLayout != null) {
            // Each child's animation is cleared before removal, which also stops the endless star
            // blinks.
            for (int i = 0; i < effectLayout.getChildCount(); i++) {
                effectLayout.getChildAt(i).clearAnimation();
            }
            if (effectLayout.getParent() != null) {
                ((ViewGroup) effectLayout.getParent()).removeView(effectLayout);
            }
            // Later calls find effectLayout null, so endAnimation is safe to repeat.
            effectLayout = null;
        }
        frameViews.clear();
        animatedImageViews.clear();
        frameView = null;
        frameIndex = 0;
        fallCount = 0;
        redPacketCount = 0;
        sugarCount = 0;
    }

    public static void stopPlazaAnimation() {
        // animationView is released first; it is separate from the overlay, so endAnimation alone
        // would leave it in place.
        releaseAnimationView();
        endAnimation();
    }

    /** A hug played frame by frame: the neck hug fast, the other slowly. */
    public static void playHugAnimation(Activity activity, boolean neck) {
        overlay(activity);
        frameView = image(frameResources[0], View.NO_ID);
        frameIndex = 0;
        // The neck hug posts FrameAnimationLoop10Runnable and the other hug posts
        // FrameAnimationLoop30Runnable, both on frameHandler.
        frameHandler.post(neck ? new FrameAnimationLoop10Runnable() : new FrameAnimationLoop30Runnable());
    }

    static long nextEffectDelay() {
        // Between 300 and 999 ms, because nextInt(700) gives 0 to 699.
        return 300 + random.nextInt(700);
    }

    static FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view's top-left corner lands anywhere from 0 to width − 1 and 0 to height − 1, so a
        // view near the edge may be cut off.
        params.leftMargin = random.nextInt(width());
        params.topMargin = random.nextInt(height());
        return params;
    }

    static FrameLayout.LayoutParams createImageLayoutParams() {
        return createLayoutParams();
    }

    static FrameLayout.LayoutParams createFallLayoutParams() {
        FrameLayout.LayoutParams params = createLayoutParams();
        // Zero top margin puts the drop on the top edge so it can fall the whole screen.
        params.topMargin = 0;
        return params;
    }

    static FrameLayout.LayoutParams createMoveLayoutParams() {
        FrameLayout.LayoutParams params = createLayoutParams();
        // Zero left margin lines the view up with the edge its move animation uses as a start or
        // end.
        params.leftMargin = 0;
        return params;
    }

    static AnimationSet createFallAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Falls one screen height while spinning once around its own center; shareInterpolator
        // true gives both parts one interpolator.
        set.addAnimation(new TranslateAnimation(0, 0, 0, height()));
        set.addAnimation(new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        // A random 1500 to 2999 ms per drop keeps them from landing together.
        set.setDuration(1500 + random.nextInt(1500));
        return set;
    }

    static void startFallAnimation(View view, AnimationSet set) {
        view.setVisibility(View.VISIBLE);
        set.setAnimationListener(new AnimationEndListener(view, set));
        view.startAnimation(set);
    }

    static Animation createMoveAnimation(boolean keepVisible, boolean reverse) {
        // The reverse move runs from the right edge back to the view's place; the forward one goes
        // from its place to one screen width right.
        Animation move = reverse ? new TranslateAnimation(width(), 0, 0, 0)
                : new TranslateAnimation(0, width(), 0, 0);
        move.setDuration(2000 + random.nextInt(2000));
        // A view that starts visible moves at once; otherwise it waits a random 0 to 499 ms.
        move.setStartOffset(keepVisible ? 0 : random.nextInt(500));
        return move;
    }

    static void startMoveAnimation(View view, Animation animation, boolean keepVisible, boolean reverse) {
        // With keepVisible false the view starts INVISIBLE, and it is DelayedLayoutListener that
        // receives the animation's events.
        view.setVisibility(keepVisible ? View.VISIBLE : View.INVISIBLE);
        animation.setAnimationListener(new DelayedLayoutListener(view, keepVisible, reverse));
        view.startAnimation(animation);
    }

    static void releaseAnimatedView(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    static void releaseAnimationView() {
        if (animationView != null) {
            animationView.clearAnimation();
            releaseAnimatedView(animationView);
            animationView = null;
        }
    }

    static void showAnimationView(View view, Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        // Added only when it has no parent, because adding a view that already has one throws
        // IllegalStateException.
        if (view.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
        view.setVisibility(View.VISIBLE);
    }

    static Animation createGiftAnimation(boolean reverse, Activity activity) {
        // The activity's own height is used when it is given; otherwise the app context's display
        // metrics are.
        int h = activity != null ? activity.getResources().getDisplayMetrics().heightPixels : height();
        // Reverse rises from one screen height below to the view's place; otherwise the view falls
        // one screen height.
        Animation fall = reverse ? new TranslateAnimation(0, 0, h, 0) : new TranslateAnimation(0, 0, 0, h);
        // A 1000 to 2999 ms duration after a 0 to 999 ms start offset.
        fall.setDuration(1000 + random.nextInt(2000));
        fall.setStartOffset(random.nextInt(1000));
        return fall;
    }

    static void playGiftAnimation(View gift, Animation animation, boolean keep, Activity activity, View host) {
        // The host is shown even when gift is null.
        showAnimationView(host, activity);
        if (gift == null) {
            return;
        }
        gift.setVisibility(View.VISIBLE);
        // Only a non-kept ImageView gets ImageViewHideListener; otherwise the gift animates with
        // no listener set here.
        if (!keep && gift instanceof ImageView) {
            animation.setAnimationListener(new ImageViewHideListener((ImageView) gift));
        }
        gift.startAnimation(animation);
    }

    static void startRedPacketAnimation(View view, Animation animation, boolean keep, Activity activity) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // RedPacketEndListener is always attached here, whatever keep is.
        animation.setAnimationListener(new RedPacketEndListener(view));
        view.startAnimation(animation);
    }

    static void startSugarAnimation(View view, Animation animation, boolean keep, Activity activity) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // SugarEndListener is attached here in the same way as for red packets.
        animation.setAnimationListener(new SugarEndListener(view));
        view.startAnimation(animation);
    }

    private static Animation scale(float from, float to, long duration) {
        // Scales around the view's center; setFillAfter keeps the final scale, so scale(1, 0, …)
        // leaves the view shrunk to nothing.
        Animation scale = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration);
        scale.setFillAfter(true);
        return scale;
    }

    static Animation createBigRingAnimation() {
        return scale(0f, 1f, 800);
    }

    static Animation createStarAnimation() {
        // Fades 0 to 1 over 400 ms, then back, without end; only clearAnimation stops it.
        Animation blink = new AlphaAnimation(0f, 1f);
        blink.setDuration(400);
        blink.setRepeatCount(Animation.INFINITE);
        blink.setRepeatMode(Animation.REVERSE);
        return blink;
    }

    static Animation createHandAnimation() {
        // Slides up from one of its own heights below to its place, and stays there.
        Animation hand = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        hand.setDuration(800);
        hand.setFillAfter(true);
        return hand;
    }

    static Animation createSmallRingAnimation(boolean show) {
        // Grows in or shrinks away over 600 ms, ending in the state kept by fillAfter.
        return show ? scale(0f, 1f, 600) : scale(1f, 0f, 600);
    }

    static Animation createNextButtonAnimation(boolean show) {
        // Showing takes 500 ms, hiding takes 300 ms.
        return show ? scale(0f, 1f, 500) : scale(1f, 0f, 300);
    }

    static Animation createButtonAnimation(boolean show) {
        return createNextButtonAnimation(show);
    }

    static Animation createLayoutAnimation(boolean hide) {
        // Hide fades 1 to 0 and show fades 0 to 1, both over 500 ms, with the end state kept.
        Animation fade = hide ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
        fade.setDuration(500);
        fade.setFillAfter(true);
        return fade;
    }

    private static void play(View view, Animation animation) {
        // Null views are skipped so callers can pass parts a layout lacks; the view is made
        // VISIBLE before it animates.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
        }
    }

    /** The opened ring box: the big ring grows, the stars blink, the hand brings the small rings, then "next". */
    static void playRingAnimation(View bigRing, Animation bigRingAnimation, View star1, View star2, View star3,
                                  View star4, View star5, Animation starAnimation, View ringLayout, View hand,
                                  Animation handAnimation, View smallRings, Animation smallRingsAnimation,
                                  View smallRingsEmpty, Animation smallRingsEmptyAnimation, ImageButton next,
                                  Animation nextAnimation) {
        // Every part starts in the same call, so any order on screen comes only from the
        // animations' own durations and offsets.
        if (ringLayout != null) {
            ringLayout.setVisibility(View.VISIBLE);
        }
        play(bigRing, bigRingAnimation);
        for (View star : new View[]{star1, star2, star3, star4, star5}) {
            play(star, starAnimation);
        }
        play(hand, handAnimation);
        play(smallRings, smallRingsAnimation);
        play(smallRingsEmpty, smallRingsEmptyAnimation);
        play(next, nextAnimation);
    }

    /**
     * The ring box of a wedding, tapped (JoinWeddingClickListener): it is laid over the screen and
     * the rings are asked to be changed; WeddingResultReceiver opens it when the server says so.
     * Its "next" button then asks for the "yes, I do" (RingAnimationClickListener).
     */
    static void openRingBox(BaseActivity activity, JoinWeddingInfo info) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The box is rebuilt when there is none, when it sits in another activity's content, or
        // when it was made for a different info object (compared by reference).
        if (ringBoxLayout == null || ringBoxLayout.getParent() != content || ringBoxLayout.getTag() != info) {
            if (ringBoxLayout != null && ringBoxLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) ringBoxLayout.getParent()).removeView(ringBoxLayout);
            }
            // Inflated with a null root, so layout params from the XML root are not applied when
            // it is added.
            ringBoxLayout = activity.getLayoutInflater().inflate(R.layout.wedding_ring_box, null);
            ringBoxLayout.setTag(info);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ringBoxLayout);
            // The same view also becomes yesOrNoContainer.
            yesOrNoContainer = ringBoxLayout;
            ImageButton next = (ImageButton) ringBoxLayout.findViewById(R.id.button_next);
            // The "next" listener is set only when the box is built; a reused box keeps its first
            // listener and info.
            next.setOnClickListener(new RingAnimationClickListener(next, null, info));
        }
        // The change-ring request is sent on every call, even when the box is reused.
        sendWeddingRequest(activity, Events.ACTION_REQUEST_WEDDING_CHANGE_RING, info);
    }

    /** The "next" button of the opened box: it hides, and the "yes, I do" is asked for. */
    static void playNextButtonAnimation(ImageButton button, Animation hide, int step, WeddingStatusInfo status,
                                        JoinWeddingInfo info) {
        hideButtonAndAsk(button, hide, Events.ACTION_REQUEST_WEDDING_YES_I_DO, info);
    }

    /** The wedding's own button: it hides, and the rings are asked to be changed. */
    static void animateWeddingButton(ImageButton button, Animation hide, int step, WeddingStatusInfo status,
                                     JoinWeddingInfo info) {
        hideButtonAndAsk(button, hide, Events.ACTION_REQUEST_WEDDING_CHANGE_RING, info);
    }

    private static void hideButtonAndAsk(ImageButton button, Animation hide, String action, JoinWeddingInfo info) {
        // The button stops taking clicks first, so a second tap cannot send a second request.
        button.setClickable(false);
        button.startAnimation(hide);
        button.setVisibility(View.INVISIBLE);
        // The button's context must be an Activity, or this cast throws ClassCastException.
        sendWeddingRequest((Activity) button.getContext(), action, info);
    }

    private static void sendWeddingRequest(Activity activity, String action, JoinWeddingInfo info) {
        // One receiver object is made once and reused for every request.
        if (weddingReceiver == null) {
            weddingReceiver = new WeddingResultReceiver();
        }
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_WEDDING_YES_I_DO_RESULT);
        filter.addAction(Events.NOTIFY_UI_WEDDING_CHANGE_RING);
        filter.addAction(Events.NOTIFY_UI_GET_TAKE_WEDDING_RED_PACKET_AND_SUGAR);
        // Registered on the application context for all three reply actions, so replies arrive
        // even if the activity has changed.
        activity.getApplicationContext().registerReceiver(weddingReceiver, filter);
        Intent intent = new Intent(action);
        // The reply is tied to the request only by "marryId" taken from info.
        intent.putExtra("marryId", info.getMarryId());
        activity.sendBroadcast(intent);
    }

    static void showLayoutAndButton(View layout, Animation layoutAnimation, ImageButton button,
                                    Animation buttonAnimation) {
        // Both parts are made visible and started at once; a null layout or button is skipped.
        play(layout, layoutAnimation);
        play(button, buttonAnimation);
    }
}
