/*
 * Scales the view on both axes together from zero size up to full size, leaving alpha and position
 * unchanged.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class GrowAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 0, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 0, 1));

    }
}
