/*
 * Item click listener for the graduated list of MyApprenticesActivity, where the position indexes
 * graduatedApprentices. When viewedUser is null and showApprenticeDetails is set, a row opens the
 * details screen with view_type 2 and the entry as the apprentice extra. Otherwise it opens a
 * profile: NewFriendInfo for another person, or NewPersonInfo when the jid is the user's own. With
 * viewedUser null, launches go through startMyActivity; with a viewed user, they go through
 * startActivityNoClearTop.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;

import net.dalrira.MasterAndApprenticeInformation;

class MyApprenticesAltListItemClickListener implements AdapterView.OnItemClickListener {
    private final MyApprenticesActivity activity;

    MyApprenticesAltListItemClickListener(MyApprenticesActivity myApprenticesActivity) {
        this.activity = myApprenticesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // A null viewedUser is the only case where the details screen can be offered.
        if (activity.viewedUser == null) {
            if (activity.showApprenticeDetails) {
                Intent intent = new Intent(activity,
                        MasterAndApprenticeDetailsActivity.class);
                intent.putExtra("view_type", 2);
                // The entry is cast to Serializable for the extra, so
                // MasterAndApprenticeInformation must be serializable or the cast throws
                // ClassCastException.
                intent.putExtra("apprentice", ((Serializable) activity.graduatedApprentices.get(position)));
                activity.startMyActivity(intent);
            } else {
                MasterAndApprenticeInformation information = activity.graduatedApprentices.get(position);
                User user = new User();
                user.setJid(information.getJid());
                // The row counts as the user's own if its jid equals App.myVcard.getJid() or
                // getIdFromJid(). For example, a jid equal only to the getIdFromJid() value still
                // opens NewPersonInfo.
                if (!user.getJid()
                        .equals(App.myVcard.getJid())
                        && !user.getJid()
                        .equals(App.myVcard.getIdFromJid())) {
                    Intent dIntent = new Intent(activity,
                            NewFriendInfo.class);
                    dIntent.putExtra("user", user);
                    activity.startMyActivity(dIntent);
                } else {
                    Intent dIntent = new Intent(activity,
                            NewPersonInfo.class);
                    // The own-profile intent gets FLAG_ACTIVITY_CLEAR_TOP and first=false, and
                    // carries no user extra.
                    dIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    dIntent.putExtra("first", false);
                    activity.startMyActivity(dIntent);
                }
            }

        } else {
            // With a viewed user, details are never offered: every row opens a profile using the
            // same self check, launched through startActivityNoClearTop.
            MasterAndApprenticeInformation information = activity.graduatedApprentices
                    .get(position);
            User user = new User();
            user.setJid(information.getJid());

            if (!user.getJid().equals(App.myVcard.getJid())
                    && !user.getJid().equals(
                    App.myVcard.getIdFromJid())) {
                Intent dIntent = new Intent(activity,
                        NewFriendInfo.class);
                dIntent.putExtra("user", user);
                activity.startActivityNoClearTop(dIntent);
            } else {
                Intent dIntent = new Intent(activity,
                        NewPersonInfo.class);
                dIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dIntent.putExtra("first", false);
                activity.startActivityNoClearTop(dIntent);
            }
        }
    }
}
