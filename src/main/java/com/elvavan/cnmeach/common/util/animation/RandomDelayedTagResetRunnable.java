/*
 * Each run stops the animation drawable of at most one tagged ImageView in animatedImageViews,
 * resets that view's layout params and clears its tag. It then reschedules tagResetRunnable after
 * a random delay, so tagged views are released one at a time.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Random;

final class RandomDelayedTagResetRunnable implements Runnable {
    @Override
    public void run() {
        Random random = new Random();
        for (ImageView imageView : AnimationUtils.animatedImageViews) {
            String tag = (String) imageView.getTag();
            // A tagged view whose background is null is skipped and the search moves on. The cast
            // throws if the background is some other drawable type, and the break below limits
            // each run to one view.
            if (!TextUtils.isEmpty(tag)) {
                AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                if (drawable != null) {
                    drawable.stop();
                    imageView.setLayoutParams(AnimationUtils.createImageLayoutParams());
                    imageView.setTag(null);
                    break;
                }
            }
        }
        // nextInt(4) yields 0 to 3, which selects a delay of 350, 450, 550 or 650 ms; for example,
        // 2 gives 550 ms.
        switch (random.nextInt(4)) {
            case 0:
                AnimationUtils.frameHandler.postDelayed(AnimationUtils.tagResetRunnable, 350);
                break;
            case 1:
                AnimationUtils.frameHandler.postDelayed(AnimationUtils.tagResetRunnable, 450);
                break;
            case 2:
                AnimationUtils.frameHandler.postDelayed(AnimationUtils.tagResetRunnable, 550);
                break;
            case 3:
                AnimationUtils.frameHandler.postDelayed(AnimationUtils.tagResetRunnable, 650);
                break;
        }
    }
}
