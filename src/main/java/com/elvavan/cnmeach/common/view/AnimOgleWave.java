/*
 * Slides one image across its parent once, then hides it. It works the same way as the zigzag
 * view: the constructors store the context and inflate a layout. startAnim posts the playback, and
 * playAnimation shows the image, starts the motion and sets it invisible when the motion ends.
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

public class AnimOgleWave extends RelativeLayout {
    private Context context;
    ImageView waveImage1;
    ImageView avatarView; //head

    public AnimOgleWave(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public AnimOgleWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is stored first because initView inflates with this field.
        this.context = context;
        initView();
    }


    public AnimOgleWave(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    protected void initView() {
        View.inflate(context, R.layout.anim_wave_view, this);
        waveImage1 = (ImageView) findViewById(R.id.iv_wave1);
        avatarView = (ImageView) findViewById(R.id.tweet_left_avater);
    }

    public void startAnim() {

        // This is bound to the caller's Looper, so it must be called on a Looper thread. The zero
        // delay only moves playback to a later pass of the queue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playAnimation(waveImage1, getHeart1AnimSet());
            }
        }, 0);
    }



    final AnimationSet getHeart1AnimSet() {
        AnimationSet set = new AnimationSet(true);
        // x goes from 0 to -1 times the parent's width, and y stays unchanged, over 2000 ms at
        // linear speed. For example, in a 1080 px parent the image travels 1080 px left, about
        // 0.54 px per ms.
        TranslateAnimation t1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT,0f);
        t1.setDuration(2000);
        set.addAnimation(t1);

        set.setInterpolator(new LinearInterpolator());
        return set;
    }

    final void playAnimation(final View v, AnimationSet anim) {
        // VISIBLE is set before starting, and the end listener sets INVISIBLE, so the image is
        // seen only while it moves.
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
