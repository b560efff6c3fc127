/*
 * Scales the view on both axes together from full size down to 0.3 of it, the reverse of
 * ScaleUpAnimator's range.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ShrinkAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 0.3f),
				ObjectAnimator.ofFloat(view, "scaleY", 1, 0.3f));

    }
}
