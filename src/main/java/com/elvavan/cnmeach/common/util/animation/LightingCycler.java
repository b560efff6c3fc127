/*
 * Flashes one of the lighting views inside AnimationUtils.effectLayout over and over. Each run
 * picks a case at random, shows the chosen view and hides the other two. It records that view in
 * the shared currentLighting field and starts its frame animation. A LightingHider posted 600 ms
 * later hides currentLighting, and the run reposts itself after AnimationUtils.nextEffectDelay().
 * Both runnables share effectHandler and currentLighting.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.R;

final class LightingCycler implements Runnable {
	public void run() {
		AnimationDrawable lightingAnimation = null;
		// nextInt(3) + 1 yields 1, 2 or 3: 1 selects lighting2, 2 selects lighting3 and 3 selects
		// lighting1.
		int random = AnimationUtils.random.nextInt(3) + 1;
		switch (random) {
		case 1:
			AnimationUtils.currentLighting = AnimationUtils.effectLayout.findViewById(R.id.lighting2);
			AnimationUtils.effectLayout.findViewById(R.id.lighting2)
					.setVisibility(View.VISIBLE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting1).setVisibility(
					View.GONE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting3).setVisibility(
					View.GONE);
			lightingAnimation = ((AnimationDrawable) AnimationUtils.effectLayout
					.findViewById(R.id.lighting2).getBackground());
			break;
		case 2:
			AnimationUtils.currentLighting = AnimationUtils.effectLayout.findViewById(R.id.lighting3);
			AnimationUtils.effectLayout.findViewById(R.id.lighting3)
					.setVisibility(View.VISIBLE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting1).setVisibility(
					View.GONE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting2).setVisibility(
					View.GONE);
			lightingAnimation = ((AnimationDrawable) AnimationUtils.effectLayout
					.findViewById(R.id.lighting3).getBackground());
			break;
		case 3:
			AnimationUtils.currentLighting = AnimationUtils.effectLayout.findViewById(R.id.lighting1);
			AnimationUtils.effectLayout.findViewById(R.id.lighting1)
					.setVisibility(View.VISIBLE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting2).setVisibility(
					View.GONE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting3).setVisibility(
					View.GONE);
			lightingAnimation = ((AnimationDrawable) AnimationUtils.effectLayout
					.findViewById(R.id.lighting1).getBackground());
			break;
		case 4:
			AnimationUtils.currentLighting = AnimationUtils.effectLayout.findViewById(R.id.lighting1);
			AnimationUtils.effectLayout.findViewById(R.id.lighting1)
					.setVisibility(View.VISIBLE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting2).setVisibility(
					View.GONE);
			AnimationUtils.effectLayout.findViewById(R.id.lighting3).setVisibility(
					View.GONE);
			lightingAnimation = ((AnimationDrawable) AnimationUtils.effectLayout
					.findViewById(R.id.lighting1).getBackground());
			break;
		}
		// Each background must be an AnimationDrawable, or the casts above throw
		// ClassCastException.
		lightingAnimation.start();
		// The hider reads currentLighting when it fires, not the view chosen here.
		AnimationUtils.effectHandler.postDelayed(new LightingHider(this), 600L);
		// Reposting this same instance keeps the cycle going until its callbacks are removed from
		// effectHandler.
		AnimationUtils.effectHandler.postDelayed(this, AnimationUtils.nextEffectDelay());
	}
}
