/*
 * Click handler that closes a newbie-guide overlay and opens SendPraiseActivity for the given
 * user. Closing hides the overlay view and runs the static dismissListener once before clearing
 * it.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.evaluate.SendPraiseActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

class PraiseClickListener implements View.OnClickListener {

    final ALNewBieGuideManager manager;
    final View view;
    final BaseActivity activity;
    final User user;

    PraiseClickListener(ALNewBieGuideManager manager, View view, BaseActivity activity, User user) {
        this.manager = manager;
        this.view = view;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Dismiss
        view.setVisibility(View.GONE);
        if (ALNewBieGuideManager.dismissListener != null) {
            ALNewBieGuideManager.dismissListener.onDismiss();
        }
        ALNewBieGuideManager.dismissListener = null;

        // Any exception from doMenuClick, including one caused by a null NewFriendInfo.instance,
        // is only printed, so the praise screen still opens.
        try {
            NewFriendInfo.instance.doMenuClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, SendPraiseActivity.class);
        intent.putExtra("user", user);
        // The activity's result handling has to match request code 111, and it receives the user
        // as the "user" extra.
        activity.startMyActivityForResult(intent, 111);
    }
}
