/*
 * Closes the hammer swing. When the animation ends, it hides the hammer view and asks the activity
 * to show the egg result, reaching the activity through the HammerClickListener it was built with.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class EndAnimationListener extends AnimationAdapter{

	final HammerClickListener outer;




	EndAnimationListener( HammerClickListener listener ) {
		outer = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		outer.activity.hammerView.setVisibility(View.GONE);
		outer.activity.showEggResult(outer.activity.eggView,outer.activity.eggEffectView);
	}
}
