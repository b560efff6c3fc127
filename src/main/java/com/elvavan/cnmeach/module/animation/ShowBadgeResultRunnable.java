/*
 * Runs one second after the badge animation. It hides hitIconView and clears its bitmap, hides the
 * egg and its effect, then passes the badge text through App.smileyUtil to
 * showClickAndGetRedPackage.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

class ShowBadgeResultRunnable implements Runnable {

	final BadgeAnimationListener listener;



	ShowBadgeResultRunnable( BadgeAnimationListener owner ) {
		listener = owner;
	}

	@Override
	public void run() {
		listener.activity.hitIconView.setVisibility(View.GONE);
		listener.activity.hitIconView.setImageBitmap(null);
		listener.activity.eggView.setVisibility(View.GONE);
		listener.activity.eggEffectView.setVisibility(View.GONE);
		// The string resource is used as it is, with no format arguments, unlike the gift result
		// text.
		String helpString = listener.activity.getString(R.string.string_hit_egg_badge);
		CharSequence charSequence = App.smileyUtil.getSmileyText(helpString);
		listener.activity.showClickAndGetRedPackage(charSequence);
	}
}
