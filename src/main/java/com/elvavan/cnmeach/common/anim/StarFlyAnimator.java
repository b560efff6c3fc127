/*
 * Flies the view toward a sibling with id bv_xing in the same parent, shrinking it to 0.6 scale on
 * the way. Every target is a single value, so each animator starts from the view's current scale
 * or translation. The constructor flag picks which side of the star the view lines up with.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class StarFlyAnimator extends BaseViewAnimator {

	boolean rightAligned = false;

	public StarFlyAnimator(boolean rightAligned) {
		this.rightAligned = rightAligned;
	}

	@Override
	protected void prepare(View view) {
		// The parent must be a ViewGroup that contains a view with this id. Otherwise star is null
		// and the getX call below throws.
		View star = ((ViewGroup) view.getParent()).findViewById(R.id.bv_xing);

		int x = 0;
		if (rightAligned) {
			// Example with star x 500 and width 40, view x 100 and width 80, and dip2px(5)
			// returning 10: 500 - 100 - 80 + 20 + 10 gives translationX 350.
			x = (int) (star.getX() - view.getX() - view.getMeasuredWidth()) + star.getMeasuredWidth() / 2 + App.dip2px(5);
		} else {
			// With the same numbers, 500 - 100 + 80 - 10 gives translationX 470.
			x = (int) (star.getX() - view.getX() + view.getMeasuredWidth()) - App.dip2px(5);
		}
		float height = view.getMeasuredHeight()/2;
		// translationY is minus (half the view height + view y - star y - star height). A view of
		// height 60 at y 800 and a star of height 40 at y 100 give -690.
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 0.6f),
				ObjectAnimator.ofFloat(view, "scaleY", 0.6f),
				ObjectAnimator.ofFloat(view,"translationX", x),
				ObjectAnimator.ofFloat(view,"translationY", -(height + view.getY() - star.getY() - star.getMeasuredHeight())));
	}
}
