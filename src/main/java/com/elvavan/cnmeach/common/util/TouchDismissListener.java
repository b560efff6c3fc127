/*
 * Touch handler that closes a newbie-guide overlay on any touch. It hides the touched view and
 * runs and clears the static dismissListener. On ACTION_DOWN it also calls
 * NewFriendInfo.instance.doMenuClick, whose failures are only printed.
 */
package com.elvavan.cnmeach.common.util;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;

class TouchDismissListener implements View.OnTouchListener {

    final ALNewBieGuideManager manager;

    TouchDismissListener(ALNewBieGuideManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.setVisibility(View.GONE);
        if (ALNewBieGuideManager.dismissListener != null) {
            ALNewBieGuideManager.dismissListener.onDismiss();
        }
        ALNewBieGuideManager.dismissListener = null;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            try {
                NewFriendInfo.instance.doMenuClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true consumes the event, so no other view receives this touch.
        return true;
    }
}
