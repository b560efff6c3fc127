/*
 * Compound view that plays a bow-shooting skill: the bow swings, three arrows slide toward the
 * target and an experience label fades out. shoot runs only when the target layout has a width and
 * no shot is running. It works out the arrow travel distance once, picks which arrow-hole markers
 * show from isFlipped, then swings the bow; the swing's start listener launches the arrow and text
 * animations and posts a follow-up task. playArrowSequence posts three staggered tasks chosen by
 * isFlipped, flips it and posts a reset. cancelShoot drops pending handler work, stops the stored
 * animations and clears the shooting flag.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.anim.SlideFadeAnimator;
import com.elvavan.cnmeach.common.anim.SlideOutFadeAnimator;
import com.elvavan.cnmeach.common.anim.SwingSmallAnimator;
import com.elvavan.cnmeach.module.piazza.Tweet;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

public class SkillBow extends RelativeLayout {

    private ImageView bowView;
    private ImageView arrowOneView, arrowTwoView, arrowThreeView;
    private TextView expText;

    /**
     * Guards shoot against overlapping runs; cancelShoot clears it.
     */
    boolean shooting = false;
    private Handler handler = new BowHandler(this);
    /**
     * Horizontal arrow travel in pixels, worked out on any shot that finds it 0 and reused after
     * that.
     */
    private int travelDistance;
    /**
     * Kept so cancelShoot can stop them; each stays null until its animation first plays.
     */
    YoYo.YoYoString bowAnimator, arrowOneAnimator, arrowTwoAnimator, arrowThreeAnimator, expAnimator;

    /**
     * Hit markers on the target. An unflipped shot hides all six and a flipped one shows only the
     * first three.
     */
    ImageView arrowHoleOne,
            arrowHoleTwo,
            arrowHoleThree,
            arrowHoleFour,
            arrowHoleFive,
            arrowHoleSix;
    private RelativeLayout targetLayout;

    /**
     * Flipped each time playArrowSequence runs; it selects both that method's task set and the
     * hole markers shown in shoot.
     */
    private boolean isFlipped;

    private Tweet tweet;

    public SkillBow(Context context) {
        super(context);
        this.initViews();
    }

    public SkillBow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SkillBow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The tweet is stored here before initViews runs; the other constructors leave it null.
     */
    public SkillBow(Context context, Tweet tweet) {
        super(context);
        this.tweet = tweet;
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.item_skill_bow, this);

        targetLayout = (RelativeLayout) findViewById(R.id.rl_to);
        bowView = (ImageView) findViewById(R.id.iv_bow);
        arrowOneView = (ImageView) findViewById(R.id.iv_arrow_1);
        arrowTwoView = (ImageView) findViewById(R.id.iv_arrow_2);
        arrowThreeView = (ImageView) findViewById(R.id.iv_arrow_3);

        arrowHoleOne = (ImageView) findViewById(R.id.iv_arrow_hole_1);
        arrowHoleTwo = (ImageView) findViewById(R.id.iv_arrow_hole_2);
        arrowHoleThree = (ImageView) findViewById(R.id.iv_arrow_hole_3);
        arrowHoleFour = (ImageView) findViewById(R.id.iv_arrow_hole_4);
        arrowHoleFive = (ImageView) findViewById(R.id.iv_arrow_hole_5);
        arrowHoleSix = (ImageView) findViewById(R.id.iv_arrow_hole_6);
        expText = (TextView) findViewById(R.id.tv_exp);
    }

    // 发射
    public void shoot() {
        // isTargetMeasured is checked first, so an unmeasured target registers its pre-draw
        // listener even if a shot is already running.
        if ((isTargetMeasured()) && !isShooting()) {
            shooting = true;

            // Distance from the bow's right edge, less one arrow width, to the target's centre:
            // target x 400 and width 100, bow x 50 and width 60, arrow width 40 give 450 - 110 -
            // 40 = 300. The float sum is truncated once, at the end.
            if (travelDistance == 0)
                travelDistance =
                        (int)
                                (targetLayout.getX()
                                        + targetLayout.getWidth() / 2
                                        - (bowView.getX() + bowView.getWidth())
                                        - arrowOneView.getWidth());

            if (!isFlipped) {
                arrowHoleOne.setVisibility(View.GONE);
                arrowHoleTwo.setVisibility(View.GONE);
                arrowHoleThree.setVisibility(View.GONE);
                arrowHoleFour.setVisibility(View.GONE);
                arrowHoleFive.setVisibility(View.GONE);
                arrowHoleSix.setVisibility(View.GONE);
            } else {
                arrowHoleOne.setVisibility(View.VISIBLE);
                arrowHoleTwo.setVisibility(View.VISIBLE);
                arrowHoleThree.setVisibility(View.VISIBLE);
                arrowHoleFour.setVisibility(View.GONE);
                arrowHoleFive.setVisibility(View.GONE);
                arrowHoleSix.setVisibility(View.GONE);
            }

            // The bow swings for 200 ms, and CycleInterpolator(3) fits three back-and-forth cycles
            // into that time. ArrowStartListener acts on the swing's start, so the arrow timings
            // count from then.
            bowAnimator =
                    YoYo.with(new SwingSmallAnimator())
                            .duration(200L)
                            .interpolate(new CycleInterpolator(3.0F))
                            .withListener(new ArrowStartListener())
                            .playOn(bowView);
        }
    }

    // Waits for the target layout to be measured before shooting
    private boolean isTargetMeasured() {
        // Width is 0 before the first layout pass, so in that case shoot is refused and a
        // BowPreDrawListener is added to the target's current observer.
        boolean flag = true;
        if (targetLayout.getWidth() == 0) {
            ViewTreeObserver vto = targetLayout.getViewTreeObserver();
            vto.addOnPreDrawListener(new BowPreDrawListener(this, vto));
            flag = false;
        }
        return flag;

    }

    public boolean isShooting() {
        return shooting;
    }

    public void cancelShoot() {
        // A null token removes every pending message and runnable, including the tasks posted by
        // ArrowStartListener and playArrowSequence.
        handler.removeCallbacksAndMessages(null);
        if (bowAnimator != null) bowAnimator.stop(true);

        if (arrowOneAnimator != null) arrowOneAnimator.stop(true);
        if (arrowTwoAnimator != null) arrowTwoAnimator.stop(true);
        if (arrowThreeAnimator != null) arrowThreeAnimator.stop(true);

        if (expAnimator != null) expAnimator.stop(true);

        shooting = false;
    }

    /**
     * Makes its view VISIBLE when an animation starts and INVISIBLE when it ends, so each arrow
     * shows only while it flies and keeps its layout space afterwards.
     */
    public class ViewVisibilityListener
            implements Animator.AnimatorListener {
        private View view;

        public ViewVisibilityListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    public class ArrowStartListener implements Animator.AnimatorListener {
        /**
         * The enclosing SkillBow, reachable by whatever receives this listener, as
         * StartBowSequenceTask does.
         */
        final SkillBow bow = SkillBow.this;

        @Override
        public void onAnimationStart(Animator animator) {
            // Counted from the swing's start, the arrows leave at 200, 300 and 400 ms and each
            // flies for 300 ms, so the last one lands at 700 ms.
            arrowOneAnimator =
                    YoYo.with(new SlideFadeAnimator(travelDistance))
                            .duration(300L)
                            .delay(200L)
                            .interpolate(new LinearInterpolator())
                            .withListener(new ViewVisibilityListener(arrowOneView))
                            .playOn(arrowOneView);

            arrowTwoAnimator =
                    YoYo.with(new SlideFadeAnimator(travelDistance))
                            .duration(300L)
                            .delay(300L)
                            .interpolate(new LinearInterpolator())
                            .withListener(new ViewVisibilityListener(arrowTwoView))
                            .playOn(arrowTwoView);

            arrowThreeAnimator =
                    YoYo.with(new SlideFadeAnimator(travelDistance))
                            .duration(300L)
                            .delay(400L)
                            .interpolate(new LinearInterpolator())
                            .withListener(new ViewVisibilityListener(arrowThreeView))
                            .playOn(arrowThreeView);

            // The experience text fades out between 200 and 800 ms, running alongside the arrows.
            expAnimator =
                    YoYo.with(new SlideOutFadeAnimator())
                            .duration(600L)
                            .delay(200L)
                            .interpolate(new LinearInterpolator())
                            .playOn(expText);

            // Posted 500 ms after the swing starts, while the second and third arrows are still
            // flying.
            handler.postDelayed(new StartBowSequenceTask(this), 500L);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Unflipped runs post bullets 1 to 3 at 0, 200 and 400 ms. Flipped runs post bullet 4, the
     * bomb and the spark at the same offsets.
     */
    public void playArrowSequence() {
        if (!isFlipped) {
            handler.postDelayed(new ShowBowBullet1Task(this), 0L);
            handler.postDelayed(new ShowBowBullet2Task(this), 200L);
            handler.postDelayed(new ShowBowBullet3Task(this), 400L);
        } else {
            handler.postDelayed(new ShowBowBullet4Task(this), 0L);
            handler.postDelayed(new ShowBowBombTask(this), 200L);
            handler.postDelayed(new ShowBowSparkTask(this), 400L);
        }
        // Flipped right after posting and before those tasks run, so the next shoot shows the
        // opposite markers: after an unflipped run, holes 1 to 3 become visible.
        isFlipped = !isFlipped;
        // The reset is posted at 600 ms, 200 ms after the last staggered task.
        handler.postDelayed(new ResetBowTask(this), 600L);

    }

    /**
     * Pivots the target on the middle of its right edge and turns it by a fixed angle for
     * sequences 1 to 6: 15, -20, -60, 120, 150 and 240 degrees. Any other value leaves the view as
     * it was. The pivot comes from measured sizes, so a view that has not been laid out yet pivots
     * at 0,0.
     */
    final void setArrowRotation(ImageView target, int sequence) {
        switch (sequence) {
            case 1:
                {
                    target.setPivotX(target.getWidth());
                    target.setPivotY(target.getHeight() / 2);
                    target.setRotation(15.0F);
                    break;
                }

            case 2:
                {
                    target.setPivotX(target.getWidth());
                    target.setPivotY(target.getHeight() / 2);
                    target.setRotation(-20.0F);
                    break;
                }
            case 3:
                {
                    target.setPivotX(target.getWidth());
                    target.setPivotY(target.getHeight() / 2);
                    target.setRotation(-60.0F);
                    break;
                }
            case 4:
                {
                    target.setPivotX(target.getWidth());
                    target.setPivotY(target.getHeight() / 2);
                    target.setRotation(120.0F);
                    break;
                }
            case 5:
                {
                    target.setPivotX(target.getWidth());
                    target.setPivotY(target.getHeight() / 2);
                    target.setRotation(150.0F);
                    break;
                }
            case 6:
                {
                    target.setPivotX(target.getWidth());
                    target.setPivotY(target.getHeight() / 2);
                    target.setRotation(240.0F);
                    break;
                }
        }
        return;
    }
}
