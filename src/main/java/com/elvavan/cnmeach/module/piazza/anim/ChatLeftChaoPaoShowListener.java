/*
 * Middle stage of the ChaoPaoAnimStarter sequence, run when the 800 ms scale-in ends. From this
 * single callback it shows the effect view, queues the slide-out of vehicleView, starts the
 * image's frames and posts ChatLeftChaoPaoHideTask.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideOutRightAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatLeftChaoPaoShowListener extends AnimatorListenerAdapter {
    final ChaoPaoAnimStarter starter;

    ChatLeftChaoPaoShowListener(ChaoPaoAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.view.effectView.setVisibility(View.VISIBLE);
        // The exit runs from 2000 to 2800 ms after this point, so the whole sequence takes 800 +
        // 2000 + 800 = 3600 ms before ChatLeftChaoPaoEndListener fires.
        YoYo.with(new SlideOutRightAnimator())
                .delay(2000L).duration(800L)
                .withListener(new ChatLeftChaoPaoEndListener(this))
                .playOn(starter.view.vehicleView);
        // The cast below needs the image background to be an AnimationDrawable.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
        // The hide uses the same 2000 as .delay(2000L), so the image and effect go away as the exit
        // chain begins.
        starter.view.postDelayed(new ChatLeftChaoPaoHideTask(this), 2000L);
    }
}
