/*
 * Floats randomly chosen drawables upward from near the bottom of this layout along random cubic
 * Bézier curves, fading each one out as it rises. start() or startImmediate() schedule a
 * java.util.Timer task that, on the timer thread, posts message 1 to mHandler. The handler runs
 * spawnBubble with the view's current size on the thread whose Looper it was built with.
 * spawnBubble adds one ImageView per tick, animates its position, alpha and scale together for
 * duration ms, and removes it when the path animation ends. stop() cancels the timer and its task,
 * and the next start builds a new Timer.
 */
package com.elvavan.cnmeach.common.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 弹出各种图片到界面，支持定义自己的图片，数量，各种尺寸，持续时间<br>
 */
public class BubbleView extends RelativeLayout {

    // 待显示的图片资源
    private List<Drawable> drawables = new ArrayList<Drawable>();
    // 图片的宽度
    private int itemWidth = dpToPx(16);
    // 图片的高度
    private int itemHeight = dpToPx(16);
    private int maxHeartNum = 8;
    private int minHeartNum = 2;
    // 入场动画的持续时间
    private int duration = 4000;
    // 起点距底部的偏移量
    private int bottomOffset = dpToPx(15);
    // 左右偏移量
    private int margin = 10;
    // 动画结束的比例
    private float endScale = 1;
    // 动画开始的比例
    private float startScale = 1;
    private int delay = 200;

    /**
     * Created lazily by start() or startImmediate() and set back to null by stop(), because a
     * cancelled Timer can no longer schedule tasks.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;


    /** True until start() or startImmediate() runs, and again after stop(). */
    boolean stopped = true;
    /**
     * Message 1 means spawn one bubble sized from getWidth() and getHeight() at handling time;
     * before the first layout both are 0, so the path collapses toward the left edge above the
     * top.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    spawnBubble(getWidth(), getHeight());
                    break;

            }
        }
    };


    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置图片资源, 必须的
     */
    public BubbleView setDrawables(List<Drawable> drawables) {
        // The caller's list is kept as given and is read on every tick, so it must be non-null; an
        // empty list makes each tick post nothing.
        this.drawables = drawables;
        return this;
    }

    /**
     * Replaces any earlier list with a one-element list, so every bubble uses the same heart
     * drawable.
     */
    public BubbleView setDefaultDrawable() {
        List<Drawable> defaultDrawables = new ArrayList<>();
        defaultDrawables.add(getResources().getDrawable(R.drawable.shouye_icon_xin));
        setDrawables(defaultDrawables);
        return this;
    }

    public void setMaxHeartNum(int num) {
        this.maxHeartNum = num;
    }

    public void setMinHeartNum(int num) {
        this.minHeartNum = num;
    }

    /**
     * Only the first start() waits 2000 ms before its first tick; start() clears this flag, while
     * startImmediate() leaves it untouched.
     */
    boolean firstStart = true;

    public boolean getIsStop() {
        return stopped;
    }

    /**
     * Bubbles already on screen keep animating and remove themselves when their animations end;
     * only new spawns stop.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        stopped = true;
    }

    /**
     * Ticks every 700 ms. On the first call bubbles appear at about 2000, 2700 and 3400 ms; on
     * later calls the first tick comes at 0 ms.
     */
    public void start() {
        if (null == timer) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (drawables.size() > 0) {
                    mHandler.sendEmptyMessage(1);
                }

            }
        };
        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, firstStart ? 2000 : 0, 700);
            firstStart = false;
            stopped = false;
        }

    }

    /**
     * Like start() but faster and without any initial wait: ticks at 0, 500, 1000 ms and so on.
     */
    public void startImmediate() {

        if (null == timer) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (drawables.size() > 0) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 500);
            stopped = false;
        }
    }

    final void spawnBubble(int width, int height) {
        // The start line sits bottomOffset px above the bottom edge; for example, height 800 at
        // density 2 gives bottomOffset 30 and a start y of 770.
        int finalHeight = height - bottomOffset;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // Math.random() is in [0, 1), so the index stays within 0..size-1; with 3 drawables, 3 ×
        // 0.999 = 2.997 truncates to 2.
        final int randomIndex = (int) (drawables.size()
                * (Math.random()));// 不可能大于drawables.size()
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(drawables.get(randomIndex));
        // With no RelativeLayout rules the child sits at the top-left corner, so the translations
        // set by the path animator act as coordinates inside this layout.
        addView(heart, layoutParams);
        // 对象透明度动画变化
        // 1 -> 0
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(heart, "alpha",
                1.0f, 0.0f);
        alphaAnim.setDuration(duration);
        // 缩放动画
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(heart, "scaleX",
                startScale, endScale);
        // startScale and endScale are both 1, so as set here the scale animators keep the size
        // constant.
        scaleXAnim.setDuration(duration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(heart, "scaleY",
                startScale, endScale);
        scaleYAnim.setDuration(duration);
        // 路径
        ValueAnimator bezierAnim = createPathAnimator(heart, width,
                finalHeight);
        // 动画集合
        AnimatorSet animSet = new AnimatorSet();
        // 同时播放
        animSet.play(bezierAnim).with(alphaAnim).with(scaleXAnim)
                .with(scaleYAnim);
        // All four animators share the same duration, so the fade reaches 0 just as the bubble
        // reaches the top edge.
        animSet.start();

    }

    /**
     * Evaluates a cubic Bézier curve between the animator's start and end values, using two
     * control points fixed at construction; each array is an {x, y} pair.
     */
    public class BezierEvaluator implements TypeEvaluator<float[]> {

        private float[] controlPoint1 = new float[2];
        private float[] controlPoint2 = new float[2];

        public BezierEvaluator(float[] controlX, float[] controlY) {
            this.controlPoint1 = controlX;
            this.controlPoint2 = controlY;
        }

        public float[] interpolate(float t, float[] anchorPoint1,
                                   float[] anchorPoint2) {

            // Uses the weights (1-t)³, 3t(1-t)², 3t²(1-t) and t³. At t = 0.5 these are 0.125,
            // 0.375, 0.375 and 0.125, and at t = 0 and t = 1 the curve returns exactly the start
            // and end anchors.
            float x = anchorPoint1[0] * (1 - t) * (1 - t) * (1 - t)
                    + controlPoint1[0] * 3 * t * (1 - t) * (1 - t)
                    + controlPoint2[0] * 3 * (1 - t) * t * t
                    + anchorPoint2[0] * t * t * t;

            float y = anchorPoint1[1] * (1 - t) * (1 - t) * (1 - t)
                    + controlPoint1[1] * 3 * t * (1 - t) * (1 - t)
                    + controlPoint2[1] * 3 * (1 - t) * t * t
                    + anchorPoint2[1] * t * t * t;

            return new float[]{x, y};
        }

        @Override
        public float[] evaluate(float t, float[] anchorPoint1,
                                float[] anchorPoint2) {

            return interpolate(t, anchorPoint1, anchorPoint2);
        }
    }

    /**
     * Builds one random path. The start is the horizontal centre at startY (integer division, so
     * width 401 gives 200). Control 1 has x in [0.1w, 0.9w) and y from startY up to halfway toward
     * the top. Control 2 has x in [0, w) and y in [0, startY - c1y). The end is a random x on the
     * top edge. For example, with width 400 and startY 770, control 1 x lies in [40, 360) and its
     * y in (385, 770].
     */
    private ValueAnimator createPathAnimator(final ImageView heart,
                                             int width, int startY) {
        // 开始的点
        float[] startPoint = {width / 2, startY};
        // 控制点
        float[] controlPoint1 = new float[]{
                (float) (width * 0.1) + (float) (Math.random() * width * 0.8),
                (float) (startY - Math.random() * startY * 0.5)};
        // 控制点
        float[] controlPoint2 = new float[]{
                (float) (Math.random() * width),
                (float) (Math.random() * (startY - controlPoint1[1]))};
        // 结束点
        float[] endPoint = {(float) (Math.random() * width), 0};
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new BezierEvaluator(controlPoint1, controlPoint2), startPoint,
                endPoint);
        valueAnimator.setDuration(duration);
        valueAnimator
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofObject gives back the evaluator's float[], and its x and y are applied
                        // directly as translations.
                        float[] point = (float[]) animation.getAnimatedValue();
                        // 平移
                        heart.setTranslationX(point[0]);
                        heart.setTranslationY(point[1]);
                    }
                });

        valueAnimator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the bubble once its path animation finishes, so children do not pile up
                // across ticks.
                removeView(heart);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        return valueAnimator;
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, and adding 0.5 gives 23. It is
     * called from field initializers, which run after the superclass constructor, so
     * getResources() is already available.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.density) + 0.5f);
        return px;
    }

}
