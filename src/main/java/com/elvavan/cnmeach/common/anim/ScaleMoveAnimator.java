/*
 * Moves the view's centre from a start point to an end point, while the view swells to 1.5 times
 * its size and shrinks back.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleMoveAnimator extends BaseViewAnimator {

	float startX = 0;
	float startY = 0;
	float endX = 0;
	float endY = 0;

	public ScaleMoveAnimator(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	@Override
	protected void prepare(View view) {

		// Half the measured width and height are subtracted so the coordinates address the view's
		// centre. For a 100-px-wide view and startX 300, translationX starts at 250. The integer
		// division drops an odd pixel.
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 1, 1.5f, 1),
				ObjectAnimator.ofFloat(view, "translationX", (startX-view.getMeasuredWidth()/2), (endX-view.getMeasuredWidth()/2)),
				ObjectAnimator.ofFloat(view, "translationY", (startY-view.getMeasuredHeight()/2), (endY-view.getMeasuredHeight()/2)));

	}
}
