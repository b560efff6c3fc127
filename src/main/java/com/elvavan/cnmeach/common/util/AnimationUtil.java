/*
 * Starts view animations: a flip loaded from an XML animation resource, and two one-second
 * slide-and-fade sets that shift a view vertically by a given height. Each call builds a fresh
 * animation, attaches a lifecycle listener and starts it, so a new call replaces whatever the view
 * was running.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.elvavan.cnmeach.R;

public class AnimationUtil {

	public static void playOverturnBack(Context context,
			final View v) {
		// A null view is ignored instead of failing in startAnimation.
		if (v == null) {
			return;
		}
		Animation overturnStart = AnimationUtils.loadAnimation(
				context, R.anim.overturn_back);
		overturnStart.setRepeatCount(0);
		overturnStart
				.setAnimationListener(new OverturnBackStartListener(context, v, overturnStart));
		v.startAnimation(overturnStart);
	}
	

	public static void slideUpFadeIn(View view, int parentHeight) {
		// The view starts parentHeight pixels above its resting place and moves down into it; with
		// 400 it travels from y = -400 to 0.
		TranslateAnimation t = new TranslateAnimation(0, 0, -parentHeight, 0);
		t.setDuration(1000);
		AlphaAnimation b = new AlphaAnimation(0.5f, 1.0f);
		b.setDuration(1000);

		AnimationSet set1 = new AnimationSet(true);
		set1.addAnimation(t);
		set1.addAnimation(b);

		set1.setFillAfter(false);

		set1.setAnimationListener(new ShowViewListener(view));

		view.startAnimation(set1);
	}

	public static void slideDownFadeOut(View view, int parentHeight) {
		// Reverse of slideUpFadeIn: moves from the resting place up by parentHeight while fading
		// to half opacity.
		TranslateAnimation t = new TranslateAnimation(0, 0, 0, -parentHeight);
		t.setDuration(1000);
		AlphaAnimation b = new AlphaAnimation(1.0f, 0.5f);
		b.setDuration(1000);

		AnimationSet set2 = new AnimationSet(true);
		set2.addAnimation(t);
		set2.addAnimation(b);

		// Without fill-after the view is drawn at its resting position and full opacity again once
		// the set ends.
		set2.setFillAfter(false);

		set2.setAnimationListener(new HideViewListener(view));

		view.startAnimation(set2);
	}
	
}
