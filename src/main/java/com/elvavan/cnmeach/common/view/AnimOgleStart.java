/*
 * Shows a short zigzag animation on one image inside an inflated layout. The constructors store
 * the context and inflate the layout, and the image lookups are kept in fields. startAnim posts a
 * task that builds the motion set and hands it to playAnimation. playAnimation makes the image
 * visible only for the length of that motion.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.R;

public class AnimOgleStart extends RelativeLayout {
    /**
     * Kept because initView reads it, and initView runs from inside each constructor.
     */
    private Context context;
    ImageView startImage1;
    private ImageView startImage2, startImage3;
    ImageView avatarView; // head

    public AnimOgleStart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This must be assigned before initView runs, or View.inflate would receive a null
        // context.
        this.context = context;
        initView();
    }

    public AnimOgleStart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnimOgleStart(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    protected void initView() {
        View.inflate(context, R.layout.anim_start_view, this);
        startImage1 = (ImageView) findViewById(R.id.iv_start1);
        startImage2 = (ImageView) findViewById(R.id.iv_start2);
        startImage3 = (ImageView) findViewById(R.id.iv_start3);
        avatarView = (ImageView) findViewById(R.id.tweet_left_avater);
    }

    public void startAnim() {

        // The Handler binds to the calling thread's Looper, so startAnim must run on a thread with
        // one, normally the UI thread. A zero delay still defers playback to a later pass of that
        // message queue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playAnimation(startImage1, getHeart1AnimSet());
            }
        }, 0);
    }


    final AnimationSet getHeart1AnimSet() {
        // Passing true makes every child use the set's linear interpolator instead of its own.
        AnimationSet set = new AnimationSet(true);
        // Six 500 ms legs start at 0, 500, 1000, 1500, 2000 and 2500 ms, so the whole set lasts
        // 3000 ms. Each leg moves left by 0.2 of the parent's width. Its vertical move alternates
        // between up by 0.3 (negative) and down by 0.3 of the parent's height.
        TranslateAnimation t1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.3f);
        t1.setDuration(500);
        set.addAnimation(t1);

        TranslateAnimation t2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.3f);
        t2.setDuration(500);
        t2.setStartOffset(500);
        set.addAnimation(t2);

        TranslateAnimation t3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.3f);
        t3.setDuration(500);
        t3.setStartOffset(1000);
        set.addAnimation(t3);

        TranslateAnimation t4 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.3f);
        t4.setDuration(500);
        t4.setStartOffset(1500);
        set.addAnimation(t4);

        TranslateAnimation t5 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.3f);
        t5.setDuration(500);
        t5.setStartOffset(2000);
        set.addAnimation(t5);

        TranslateAnimation t6 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.3f);
        t6.setDuration(500);
        t6.setStartOffset(2500);
        set.addAnimation(t6);


        set.setInterpolator(new LinearInterpolator());
        return set;
    }

    final void playAnimation(final View v, AnimationSet anim) {
        // The view is shown only for the duration of the motion: it appears here and the end
        // listener hides it again.
        v.setVisibility(View.VISIBLE);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        v.startAnimation(anim);
    }


}
