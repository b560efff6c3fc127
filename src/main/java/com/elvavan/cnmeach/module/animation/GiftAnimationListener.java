/*
 * Holds the won Gifts until the gift animation ends. One second later it runs
 * ShowEggResultRunnable, which reads both the activity and the gifts from this listener.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

import net.dalrira.Gifts;

class GiftAnimationListener extends AnimationAdapter{

	final NewAnimationActivity activity;

	final Gifts gifts;



	GiftAnimationListener( NewAnimationActivity owner , Gifts gifts) {
		activity = owner;
		this.gifts = gifts;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().postDelayed(new ShowEggResultRunnable(this),1000);
	}
}
