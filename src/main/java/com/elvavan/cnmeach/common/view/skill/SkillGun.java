/*
 * A RelativeLayout that inflates a gun layout and plays a repeating firing animation aimed at a
 * target view. fire waits until the target has been measured, then swings the gun. When the swing
 * starts, GunFireListener slides four bullets and two sparks travelDistance pixels and fades the
 * text. It also posts tasks on handler that start the bomb frame animation at 500 ms and reveal
 * the bullet holes at 1300 ms. showBulletHoles shows the holes 200 ms apart and posts
 * ResetGunTask, which clears firing and calls fire again, so rounds keep repeating. stopAnimations
 * removes the pending tasks and stops the animators.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nineoldandroids.animation.Animator;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.anim.SlideFadeAnimator;
import com.elvavan.cnmeach.common.anim.SlideOutFadeAnimator;
import com.elvavan.cnmeach.common.anim.SwingLargeAnimator;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.piazza.Tweet;
import com.daimajia.androidanimations.library.YoYo;

public class SkillGun extends RelativeLayout {

    /**
     * Stays 0 until the first round that runs with a measured target, and is recomputed only while
     * it is still 0.
     */
    private int travelDistance;
    private ImageView gunImage;
    private ImageView bullet1Image;
    private ImageView bullet2Image;
    private ImageView bullet3Image;
    private ImageView bullet4Image;
    private ImageView bulletSpark1Image;
    private ImageView bulletSpark2Image;
    private TextView expText;
    private NetworkedCacheableImageView fromImage;
    private RelativeLayout toLayout;
    private NetworkedCacheableImageView toImage;
    private Tweet tweet;
    /**
     * These hole views are package-private so that the ShowBulletHole tasks can reveal them.
     */
    ImageView toBulletHole1Image;
    ImageView toBulletHole2Image;
    ImageView toBulletHole3Image;
    ImageView toBulletHole4Image;
    /**
     * Its background must be an AnimationDrawable, because both fire and StartBombAnimationTask
     * cast it to one.
     */
    ImageView toBombImage;

    /**
     * These handles are kept so that stopAnimations can stop each animation. They remain null
     * until the first round creates them.
     */
    YoYo.YoYoString gunShakeAnimator;
    YoYo.YoYoString bullet1Animator;
    YoYo.YoYoString bullet2Animator;
    YoYo.YoYoString bullet3Animator;
    YoYo.YoYoString bullet4Animator;
    YoYo.YoYoString sparkAnimator1;
    YoYo.YoYoString sparkAnimator2;
    YoYo.YoYoString textAnimator;

    /**
     * Built with the view, so it is bound to the Looper of the constructing thread. Every delayed
     * task of a round is posted here, which is why one removeCallbacksAndMessages call cancels
     * them all.
     */
    private Handler handler = new GunHandler(SkillGun.this);

    /**
     * Prevents overlapping rounds. It is set in fire and cleared only by ResetGunTask and
     * stopAnimations.
     */
    boolean firing = false;

    public SkillGun(Context context) {
        super(context);
        initViews();
    }

    public SkillGun(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SkillGun(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkillGun(Context context, Tweet tweet) {
        super(context);
        this.tweet = tweet;
        initViews();
    }

    /**
     * Every constructor calls this method. The other methods use the cached child views without
     * null checks, so the layout must contain each id.
     */
    public void initViews() {
        inflate(getContext(), R.layout.item_skill_gun, this);
        toLayout = (RelativeLayout) findViewById(R.id.rl_to);
        fromImage = (NetworkedCacheableImageView) findViewById(R.id.iv_from);
        toImage = (NetworkedCacheableImageView) findViewById(R.id.iv_to);
        gunImage = (ImageView) findViewById(R.id.iv_gun);
        bullet1Image = (ImageView) findViewById(R.id.iv_bullet_1);
        bullet2Image = (ImageView) findViewById(R.id.iv_bullet_2);
        bullet3Image = (ImageView) findViewById(R.id.iv_bullet_3);
        bullet4Image = (ImageView) findViewById(R.id.iv_bullet_4);
        bulletSpark1Image = (ImageView) findViewById(R.id.iv_bullet_spark_1);
        bulletSpark2Image = (ImageView) findViewById(R.id.iv_bullet_spark_2);
        toBombImage = (ImageView) findViewById(R.id.iv_to_bomb);
        expText = (TextView) findViewById(R.id.tv_exp);
        toBulletHole1Image = (ImageView) findViewById(R.id.iv_to_bullet_hole_1);
        toBulletHole2Image = (ImageView) findViewById(R.id.iv_to_bullet_hole_2);
        toBulletHole3Image = (ImageView) findViewById(R.id.iv_to_bullet_hole_3);
        toBulletHole4Image = (ImageView) findViewById(R.id.iv_to_bullet_hole_4);
    }

    /**
     * Starts one round. It returns early if the target is not yet measured, in which case a
     * pre-draw listener retries, or if a round is already running.
     */
    public void fire() {
        if (!waitForLayout()) {
            return;
        }

        // This guard is checked after the layout wait, so a deferred call leaves firing false and
        // the retry can still pass it.
        if (isFiring()) {
            return;
        } else {
            firing = true;
        }

        // Horizontal distance from the gun's right edge to the target
        if (travelDistance == 0) {
            // Uses getX, which includes translation. Example: a target at x 400 and a gun at x 60
            // with width 100 give 400 - 160 = 240 pixels.
            travelDistance = (int) (toLayout.getX() - (gunImage.getX() + gunImage.getWidth()));
        }

        // Hide the bullet holes and sparks left from a previous round
        toBulletHole1Image.setVisibility(View.INVISIBLE);
        toBulletHole2Image.setVisibility(View.INVISIBLE);
        toBulletHole3Image.setVisibility(View.INVISIBLE);
        toBulletHole4Image.setVisibility(View.INVISIBLE);
        bulletSpark1Image.setVisibility(View.INVISIBLE);
        bulletSpark2Image.setVisibility(View.INVISIBLE);

        ((AnimationDrawable) toBombImage.getBackground()).stop();

        // The bomb was stopped just above, so the 500 ms task starts it again for this round. The
        // swing lasts 200 ms with three interpolator cycles. GunFireListener schedules the rest of
        // the round when the swing starts.
        gunShakeAnimator = YoYo.with(new SwingLargeAnimator())
                .duration(200L)
                .interpolate(new CycleInterpolator(3.0f))
                .withListener(new GunFireListener())
                .playOn(gunImage);
    }

    // Defers firing until the target layout has been measured
    private boolean waitForLayout() {
        int width = toLayout.getWidth();
        if (width == 0) {
            ViewTreeObserver vto = toLayout.getViewTreeObserver();
            vto.addOnPreDrawListener(new GunPreDrawListener(SkillGun.this, vto));
            return false;
        }
        return true;
    }

    public boolean isFiring() {
        return firing;
    }

    /**
     * All delays below count from the moment the swing starts. The gun field gives the posted
     * tasks access to this view.
     */
    public class GunFireListener implements Animator.AnimatorListener {
        final SkillGun gun = SkillGun.this;

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
            // Bullets leave every 200 ms starting at 200 ms, and each slides over 300 ms. The
            // fourth bullet, for example, runs from 800 to 1100 ms.
            bullet1Animator = YoYo.with(new SlideFadeAnimator(travelDistance))
                    .duration(300L)
                    .delay(200L)
                    .interpolate(new LinearInterpolator())
                    .withListener(new GunVisibilityListener(bullet1Image))
                    .playOn(bullet1Image);

            bullet2Animator = YoYo.with(new SlideFadeAnimator(travelDistance))
                    .duration(300L)
                    .delay(400L)
                    .interpolate(new LinearInterpolator())
                    .withListener(new GunVisibilityListener(bullet2Image))
                    .playOn(bullet2Image);
            bullet3Animator = YoYo.with(new SlideFadeAnimator(travelDistance))
                    .duration(300L)
                    .delay(600L)
                    .interpolate(new LinearInterpolator())
                    .withListener(new GunVisibilityListener(bullet3Image))
                    .playOn(bullet3Image);
            bullet4Animator = YoYo.with(new SlideFadeAnimator(travelDistance))
                    .duration(300L)
                    .delay(800L)
                    .interpolate(new LinearInterpolator())
                    .withListener(new GunVisibilityListener(bullet4Image))
                    .playOn(bullet4Image);
            // The sparks fire at 100 ms and 300 ms, interleaved with the bullets, and travel the
            // same distance.
            sparkAnimator1 = YoYo.with(new SlideFadeAnimator(travelDistance))
                    .duration(300L)
                    .delay(100L)
                    .interpolate(new LinearInterpolator())
                    .withListener(new GunVisibilityListener(bulletSpark1Image))
                    .playOn(bulletSpark1Image);
            sparkAnimator2 = YoYo.with(new SlideFadeAnimator(travelDistance))
                    .duration(300L)
                    .delay(300L)
                    .interpolate(new LinearInterpolator())
                    .withListener(new GunVisibilityListener(bulletSpark2Image))
                    .playOn(bulletSpark2Image);

            // This fades the text from 200 ms to 800 ms. It has no visibility listener, so the
            // text stays visible.
            textAnimator = YoYo.with(new SlideOutFadeAnimator())
                    .duration(600L)
                    .delay(200L)
                    .interpolate(new LinearInterpolator())
                    .playOn(expText);

            // Passing this listener lets the task reach gun.toBombImage.
            handler.postDelayed(new StartBombAnimationTask(this), 500L);

            // Bullet holes are revealed at 1300 ms, after the last bullet finishes at 1100 ms.
            handler.postDelayed(new StartGunSequenceTask(this), 1300L);
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
        }
    }

    /**
     * Keeps a view visible only while its animation runs. A cancel leaves the visibility
     * unchanged.
     */
    public class GunVisibilityListener implements Animator.AnimatorListener {
        private View target;

        public GunVisibilityListener(View view) {
            target = view;
        }

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
            target.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
            target.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
        }
    }

    /**
     * Removing every pending task also drops ResetGunTask, so no new round starts. The null checks
     * cover calls made before the first round. Clearing firing lets a later fire begin again.
     */
    public void stopAnimations() {
        handler.removeCallbacksAndMessages(null);
        if (gunShakeAnimator != null) {
            gunShakeAnimator.stop(true);
        }
        if (bullet1Animator != null) {
            bullet1Animator.stop(true);
        }
        if (bullet2Animator != null) {
            bullet2Animator.stop(true);
        }
        if (bullet3Animator != null) {
            bullet3Animator.stop(true);
        }
        if (bullet4Animator != null) {
            bullet4Animator.stop(true);
        }
        if (sparkAnimator1 != null) {
            sparkAnimator1.stop(true);
        }
        if (sparkAnimator2 != null) {
            sparkAnimator2.stop(true);
        }
        if (textAnimator != null) {
            textAnimator.stop(true);
        }

        firing = false;
    }

    /**
     * The holes appear at 0, 200, 400 and 600 ms. ResetGunTask runs at 800 ms, so the next round
     * starts about 1300 + 800 = 2100 ms after the previous swing began.
     */
    public void showBulletHoles() {
        handler.postDelayed(new ShowBulletHole1Task(this), 0L);
        handler.postDelayed(new ShowBulletHole2Task(this), 200L);
        handler.postDelayed(new ShowBulletHole3Task(this), 400L);
        handler.postDelayed(new ShowBulletHole4Task(this), 600L);
        handler.postDelayed(new ResetGunTask(this), 800L);
    }
}
