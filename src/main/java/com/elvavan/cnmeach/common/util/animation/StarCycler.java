/*
 * Keeps a star in AnimationUtils.effectLayout flashing at intervals set by nextEffectDelay(). Each
 * run picks a case at random, makes that star visible and every other star GONE, and stores it in
 * the shared currentStar field. It then starts the star's AnimationDrawable background. A
 * StarHider posted 600 ms later hides whatever currentStar then holds, and the run reposts itself.
 * StarCycler and StarHider cooperate through currentStar and effectHandler, so every call must
 * happen on that handler's thread.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.R;

final class StarCycler implements Runnable {
    public void run() {
        AnimationDrawable starAnimation = null;
        // nextInt(3) + 1 gives 1, 2 or 3: 1 shows star2, 2 shows star3 and 3 shows star4.
        int random = AnimationUtils.random.nextInt(3) + 1;
        switch (random) {
            case 1:
                // Recording the view in currentStar is what lets the StarHider posted below find
                // it.
                AnimationUtils.currentStar = AnimationUtils.effectLayout.findViewById(R.id.star2);
                AnimationUtils.effectLayout.findViewById(R.id.star2).setVisibility(View.VISIBLE);
                // Hiding the other four leaves at most one star visible after this run, even if an
                // earlier hider has not fired yet.
                AnimationUtils.effectLayout.findViewById(R.id.star1).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star3).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star4).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star5).setVisibility(View.GONE);

                // The star's background must be an AnimationDrawable, or this cast throws
                // ClassCastException.
                starAnimation = ((AnimationDrawable) AnimationUtils.effectLayout.findViewById(R.id.star2).getBackground());
                break;
            case 2:
                AnimationUtils.currentStar = AnimationUtils.effectLayout.findViewById(R.id.star3);
                AnimationUtils.effectLayout.findViewById(R.id.star3).setVisibility(View.VISIBLE);
                AnimationUtils.effectLayout.findViewById(R.id.star1).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star2).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star4).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star5).setVisibility(View.GONE);

                starAnimation = ((AnimationDrawable) AnimationUtils.effectLayout.findViewById(R.id.star3).getBackground());
                break;
            case 3:
                AnimationUtils.currentStar = AnimationUtils.effectLayout.findViewById(R.id.star4);
                AnimationUtils.effectLayout.findViewById(R.id.star4).setVisibility(View.VISIBLE);
                AnimationUtils.effectLayout.findViewById(R.id.star1).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star2).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star3).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star5).setVisibility(View.GONE);

                starAnimation = ((AnimationDrawable) AnimationUtils.effectLayout.findViewById(R.id.star4).getBackground());
                break;
            case 4:
                AnimationUtils.currentStar = AnimationUtils.effectLayout.findViewById(R.id.star1);
                AnimationUtils.effectLayout.findViewById(R.id.star1).setVisibility(View.VISIBLE);
                AnimationUtils.effectLayout.findViewById(R.id.star2).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star3).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star4).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star5).setVisibility(View.GONE);

                starAnimation = ((AnimationDrawable) AnimationUtils.effectLayout.findViewById(R.id.star1).getBackground());
                break;
            case 5:
                AnimationUtils.currentStar = AnimationUtils.effectLayout.findViewById(R.id.star5);
                AnimationUtils.effectLayout.findViewById(R.id.star5).setVisibility(View.VISIBLE);
                AnimationUtils.effectLayout.findViewById(R.id.star1).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star2).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star3).setVisibility(View.GONE);
                AnimationUtils.effectLayout.findViewById(R.id.star4).setVisibility(View.GONE);

                starAnimation = ((AnimationDrawable) AnimationUtils.effectLayout.findViewById(R.id.star5).getBackground());
                break;
        }
        starAnimation.start();
        // The star stays shown for 600 ms. StarHider reads currentStar when it fires rather than
        // capturing this particular star.
        AnimationUtils.effectHandler.postDelayed(new StarHider(this), 600L);
        // Reposting the same instance keeps the cycle running until its callbacks are removed from
        // effectHandler. The gap before the next run comes from nextEffectDelay().
        AnimationUtils.effectHandler.postDelayed(this, AnimationUtils.nextEffectDelay());
    }
}
