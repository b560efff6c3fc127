package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideOutRightAnimator;
import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Second stage of ChaoPaoAnimStarter. It shows the effect view, starts the exit chain and the
 * frame animation, and schedules the hide.
 */
class ChatLeftChaoPaoShowListener implements b_2.b {
    final ChaoPaoAnimStarter starter;

    ChatLeftChaoPaoShowListener(ChaoPaoAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        starter.view.effectView.setVisibility(View.VISIBLE);
        // The exit chain goes through ChatLeftChaoPaoEndListener, which is the only place
        // endCallback is reached for this effect.
        b_2.a(new SlideOutRightAnimator())
                .b(2000L).a(800L)
                .a(new ChatLeftChaoPaoEndListener(this))
                .a(starter.view.vehicleView);
        // The image is made visible before its background starts, so the frames are seen from the
        // first one.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
        // The hide uses the same 2000 as .b(2000L), so the image and effect go away as the exit
        // chain begins.
        starter.view.postDelayed(new ChatLeftChaoPaoHideTask(this), 2000L);
    }
}
