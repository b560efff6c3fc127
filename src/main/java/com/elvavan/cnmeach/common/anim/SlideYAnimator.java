/*
 * Subclass of TranslateFadeAnimator that replaces its motion with one translationY path through
 * the constructor's values, under an accelerating interpolator. reset lets the parent zero alpha,
 * then sets the view fully opaque again.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class SlideYAnimator extends TranslateFadeAnimator {
    private float[] values;

    /**
     * The values go straight to ObjectAnimator.ofFloat. A single value animates from the current
     * translationY to it. (0, 50, 0) dips 50 px down and back.
     */
    public SlideYAnimator(float ... values) {
        this.values = values;
    }

    @Override
    public void reset(View target) {
        super.reset(target);
        ViewHelper.setAlpha(target, 1);
    }

    @Override
    protected void prepare(View view) {
        getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(view, "translationY", values));
    }
}
