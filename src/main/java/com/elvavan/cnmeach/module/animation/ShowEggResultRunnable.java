/*
 * Runs after the gift animation. It hides the hit icon, egg and effect views, clears the effect
 * bitmap, then shows the result text with the gift's name through showClickAndGetRedPackage.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

class ShowEggResultRunnable implements Runnable {

	final GiftAnimationListener listener;



	ShowEggResultRunnable( GiftAnimationListener owner ) {
		listener = owner;
	}

	public void run() {
		listener.activity.hitIconView.setVisibility(View.GONE);
		listener.activity.eggView.setVisibility(View.GONE);
		listener.activity.eggEffectView.setVisibility(View.GONE);
		listener.activity.eggEffectView.setImageBitmap(null);
		// The gift's name and an empty string are passed, in that order, as the format arguments.
		String helpString = String.format(listener.activity.getString(R.string.string_hit_egg_result) , listener.gifts.getName() , "");
		CharSequence charSequence = App.smileyUtil.getSmileyText(helpString);
		listener.activity.showClickAndGetRedPackage(charSequence);
	}
}
