/*
 * Runs when the activity's content animation ends and uses the activity's isEntering flag to tell
 * a show from a hide.
 */
package com.elvavan.cnmeach.common.base;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class AnimationEndListener extends AnimationAdapter
{
    final BaseActivity activity;

    AnimationEndListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void onAnimationEnd(Animation animation)
    {
        if (activity.isEntering)
        {
            if (activity.showListener != null)
                activity.showListener.onShow();
            // Message 10010 is queued on uiHandler only when shouldSendDelayed is set.
            if (activity.shouldSendDelayed)
                activity.uiHandler.sendEmptyMessageDelayed(10010, activity.delayMillis);
        } else
        {
            // The view is hidden only after the animation finishes, so it stays visible while the
            // animation plays.
            activity.contentView.setVisibility(View.GONE);
            activity.onContentHidden();
        }
    }
}
