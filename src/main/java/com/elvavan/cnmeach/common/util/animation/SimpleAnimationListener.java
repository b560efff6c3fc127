/*
 * Each callback has an empty body, so the animation behaves the same whether or not a subclass
 * overrides start, end or repeat.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener that does nothing; subclasses override the calls they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
