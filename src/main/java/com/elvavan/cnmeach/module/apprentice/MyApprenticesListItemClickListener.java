/*
 * Item click listener for the ungraduated list of MyApprenticesActivity, where the position
 * indexes ungraduatedApprentices. If viewedUser is null and showApprenticeDetails is true, a row
 * opens MasterAndApprenticeDetailsActivity with view_type 2 and the entry as the apprentice extra.
 * Otherwise the row opens NewFriendInfo for someone else or NewPersonInfo for the user. The launch
 * method depends on viewedUser: startMyActivity when it is null, startActivityNoClearTop when it
 * is set.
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

class MyApprenticesListItemClickListener implements AdapterView.OnItemClickListener {
    private final MyApprenticesActivity activity;

    MyApprenticesListItemClickListener(MyApprenticesActivity myApprenticesActivity) {
        this.activity = myApprenticesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only when no other user is being viewed can a row lead to the details screen.
        if (activity.viewedUser == null) {
            if (activity.showApprenticeDetails) {
                Intent intent = new Intent(activity,
                        MasterAndApprenticeDetailsActivity.class);
                intent.putExtra("view_type", 2);
                // The Serializable cast requires the list entries to implement it; if they do not,
                // this line throws at runtime.
                intent.putExtra("apprentice", ((Serializable) activity.ungraduatedApprentices.get(position)));
                activity.startMyActivity(intent);
            } else {
                MasterAndApprenticeInformation information = activity.ungraduatedApprentices.get(position);
                User user = new User();
                user.setJid(information.getJid());
                // The self test accepts either identity form. For example, a jid matching getJid()
                // exactly, or matching only getIdFromJid(), both route to NewPersonInfo.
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
                    // The own-profile intent sets FLAG_ACTIVITY_CLEAR_TOP and first=false and
                    // passes no user.
                    dIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    dIntent.putExtra("first", false);
                    activity.startMyActivity(dIntent);
                }
            }

        } else {
            // When another user is viewed, every row goes to a profile through
            // startActivityNoClearTop, regardless of showApprenticeDetails.
            MasterAndApprenticeInformation information = activity.ungraduatedApprentices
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
