/*
 * Click handler that closes a newbie-guide overlay and then asks, by broadcast, for the given user
 * to be added to the favorite list. Closing hides the overlay view, runs the static
 * ALNewBieGuideManager.dismissListener once and clears it, so a later close does not fire it
 * again. The request is an Intent carrying the user's jid, and receivers of
 * Events.ACTION_REQUEST_ADD_USER_TO_MY_FAVORITE_LIST do the actual adding.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

class FavoriteClickListener implements View.OnClickListener {

    final ALNewBieGuideManager manager;
    final View view;
    final User user;
    final BaseActivity activity;

    FavoriteClickListener(ALNewBieGuideManager manager, View view, User user, BaseActivity activity) {
        this.manager = manager;
        this.view = view;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismiss
        view.setVisibility(View.GONE);
        if (ALNewBieGuideManager.dismissListener != null) {
            ALNewBieGuideManager.dismissListener.onDismiss();
        }
        ALNewBieGuideManager.dismissListener = null;

        Intent intentRequestAdd = new Intent(Events.ACTION_REQUEST_ADD_USER_TO_MY_FAVORITE_LIST);
        intentRequestAdd.putExtra("jid", user.getJid());
        activity.sendBroadcast(intentRequestAdd);

        // Passes the event key ADD_FAVORITE with a single name/value pair to
        // UmengUtils.buildArgMap.
        UmengUtils.buildArgMap(activity, "ADD_FAVORITE", new String[]{"动作"}, new String[]{"添加"});
    }
}
