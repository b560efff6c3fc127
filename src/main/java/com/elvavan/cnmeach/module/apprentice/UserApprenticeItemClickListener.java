/*
 * Item click listener for UserApprenticeActivity's user list. A row equal to App.myVcard requests
 * that the activity stack be finished and opens NewPersonInfo. Otherwise, when isViewMyMates is
 * set, the row opens NewFriendInfo for that user. When it is not set, the listener resets any open
 * NewFriendInfo to the chosen user, finishes any open FriendInfo, and finishes this list.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.FriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

class UserApprenticeItemClickListener implements AdapterView.OnItemClickListener {
    private final UserApprenticeActivity activity;

    UserApprenticeItemClickListener(UserApprenticeActivity userApprenticeActivity) {
        this.activity = userApprenticeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        final User f = activity.users.get(position);

        // isItemClicked is set before branching, so every path marks the click, including the
        // own-profile return.
        activity.isItemClicked = true;

        // The check uses User.equals against the vcard, and the early return keeps the user's own
        // row out of the mate logic below.
        if (f.equals(App.myVcard)) {
            activity.setFinishAllActivityStackRequest();
            Intent dIntent = new Intent(activity, NewPersonInfo.class);
            activity.startMyActivity(dIntent);
            return;
        }

        if (activity.isViewMyMates) {
            Intent dIntent = new Intent(activity, NewFriendInfo.class);
            dIntent.putExtra("user", f);
            activity.startActivityNoClearTop(dIntent);
        } else {
            // Both static instance fields are null-checked because either profile screen may not
            // be open at click time.
            if (NewFriendInfo.instance != null) {
                NewFriendInfo.instance.reSetUser(f);
            }
            if (FriendInfo.instance != null) {
                FriendInfo.instance.finish();
            }
            activity.finish();
        }
    }
}
