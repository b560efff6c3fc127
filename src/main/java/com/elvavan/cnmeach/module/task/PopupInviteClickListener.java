/*
 * Dismisses the popup, then opens the invite-user screen from the detail activity.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.module.invite.InviteUserActivity;

class PopupInviteClickListener implements View.OnClickListener {
    final PopupWindow window;
    final NewMissionDetailActivity activity;

    PopupInviteClickListener(NewMissionDetailActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        // The value 2 is passed straight to InviteUserActivity.initeUser.
        InviteUserActivity.initeUser(activity, 2);
    }
}
