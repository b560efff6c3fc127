/*
 * Scales the view on both axes together from 0.3 of its size up to full size, leaving position and
 * alpha unchanged.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleUpAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1));

    }
}
