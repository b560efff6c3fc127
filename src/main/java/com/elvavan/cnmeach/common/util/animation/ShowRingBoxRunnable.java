/*
 * Opens the ring box at most once. If it is not yet opened and ringBoxLayout exists, it sets
 * ringBoxOpened, swaps the box image to the open drawable and starts the ring sequence with views
 * looked up in ringBoxLayout.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.widget.ImageButton;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

final class ShowRingBoxRunnable implements Runnable {
    @Override
    public void run() {
        if (!AnimationUtils.ringBoxOpened && AnimationUtils.ringBoxLayout != null) {
            // Setting the flag first turns any later run of this runnable, and any
            // JoinWeddingClickListener tap, into a no-op.
            AnimationUtils.ringBoxOpened = true;
            AnimationUtils.ringBoxLayout.findViewById(R.id.image_ring_box).setBackgroundDrawable(App.ctx.getResources().getDrawable(R.drawable.flash_marry_box_open));
            // Pairs views with animations: big ring and big ring animation, five stars sharing one
            // star animation, the big ring layout without one, hand and hand animation, the two
            // small ring views with createSmallRingAnimation(true) and (false), and the next
            // button, which must be an ImageButton, with createNextButtonAnimation(true).
            AnimationUtils.playRingAnimation(
                    AnimationUtils.ringBoxLayout.findViewById(R.id.image_ring_big),
                    AnimationUtils.createBigRingAnimation(),
                    AnimationUtils.ringBoxLayout
                            .findViewById(R.id.imgae_star1),
                    AnimationUtils.ringBoxLayout.findViewById(R.id.imgae_star2),
                    AnimationUtils.ringBoxLayout.findViewById(R.id.imgae_star3),
                    AnimationUtils.ringBoxLayout.findViewById(R.id.imgae_star4),
                    AnimationUtils.ringBoxLayout.findViewById(R.id.imgae_star5),
                    AnimationUtils.createStarAnimation(),
                    AnimationUtils.ringBoxLayout
                            .findViewById(R.id.layout_ring_big),
                    AnimationUtils.ringBoxLayout.findViewById(R.id.image_hand),
                    AnimationUtils.createHandAnimation(),
                    AnimationUtils.ringBoxLayout
                            .findViewById(R.id.image_ring_small_all),
                    AnimationUtils.createSmallRingAnimation(true),
                    AnimationUtils.ringBoxLayout
                            .findViewById(R.id.image_ring_small_no_all),
                    AnimationUtils.createSmallRingAnimation(false),
                    (ImageButton) AnimationUtils.ringBoxLayout
                            .findViewById(R.id.button_next), AnimationUtils.createNextButtonAnimation(true));
        }
    }
}
