/*
 * Second stage of the gift animation: when this listener's animation ends, the box switches to its
 * box1 background, icon2 appears with the gift's locally stored image when there is one, and a
 * rise animation starts on icon2. DialogLaunchListener handles the end of that rise, opening the
 * dialog and finishing the activity. A delayed handler message is posted at the same time.
 */
package com.elvavan.cnmeach.module.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BitmapUtil;
import com.elvavan.cnmeach.common.util.animation.SimpleAnimationListener;

class RiseAnimationListener extends SimpleAnimationListener {
    final AnimationActivity activity;

    RiseAnimationListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Loaded fresh on each call and kept in the activity's riseAnimation field.
        this.activity.riseAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.receive_gift_rise);
        this.activity.findViewById(R.id.box).setBackgroundResource(R.drawable.box1);
        this.activity.findViewById(R.id.icon2).setVisibility(View.VISIBLE);
        // An empty file id skips image loading, so icon2 keeps whatever background it already had.
        if (this.activity.dialogParam.getGift().getFileId().length() > 0) {
            String str = App.getLocalFileByFileId(App.GIFTS_PATH,
                    this.activity.dialogParam.getGift().getFileId());
            // A null path also skips the image, leaving icon2's existing background.
            if (str != null) {
                Bitmap bitmap = BitmapUtil.decodeFile(str, 1);
                this.activity.findViewById(R.id.icon2).setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
        // The listener is attached before startAnimation so the end of the rise is not missed.
        this.activity.riseAnimation.setAnimationListener(new DialogLaunchListener(this));
        this.activity.findViewById(R.id.icon2).startAnimation(this.activity.riseAnimation);
        // Message 0 reaches the activity's handler 500 ms after the rise starts, while the rise
        // may still be running.
        this.activity.handler.sendEmptyMessageDelayed(0, 500);
    }
}
