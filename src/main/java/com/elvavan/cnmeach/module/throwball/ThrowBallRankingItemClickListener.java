/*
 * Opens a friend profile for a tapped ranking row. The row is looked up in rankingItems by
 * position. When its jid differs from the user's own, a User carrying it is passed to
 * NewFriendInfo, so tapping one's own entry does nothing.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.FlowerBallRankingItem;

class ThrowBallRankingItemClickListener implements AdapterView.OnItemClickListener{
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes rankingItems directly, so the list must stay in the adapter's order.
        FlowerBallRankingItem item = activity.rankingItems.get(position);

        if (!App.myVcard.getJid().equals(item.getJid())) {
            User user = new User();
            user.setJid(item.getJid());
            Intent mIntent = new Intent(activity, NewFriendInfo.class);
            mIntent.putExtra("user", user);
            activity.startMyActivity(mIntent);
        }
    }

    ThrowBallRankingItemClickListener(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    final NewThrowBallIndexActivity1 activity;
}
