/*
 * Opens the profile of the tapped row. Position i indexes the activity's lookUsers and goes
 * through the static openUserInfo, because startUserInfo is private.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;
import android.widget.AdapterView;

class InterestedItemClickListener implements AdapterView.OnItemClickListener{
    private final InterestedActivity activity;

    InterestedItemClickListener(InterestedActivity interestedActivity) {
        super();
        this.activity = interestedActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        InterestedActivity.openUserInfo(activity, activity.lookUsers.get(i));
    }
}
