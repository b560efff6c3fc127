/*
 * Opens the friend-info screen for a tapped entry of the second ranking list, skipping the entry
 * that belongs to the signed-in user.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.FlowerBallRankingItem;

class RankingListSecondItemClickListener implements AdapterView.OnItemClickListener {
    final NewThrowBallIndexActivity1 activity;

    RankingListSecondItemClickListener(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes secondRankList directly, so the list must match the adapter rows one to
        // one.
        FlowerBallRankingItem item = this.activity.secondRankList.get(position);
        if (!App.myVcard.getJid().equals(item.getJid())) {
            // The User carries only the jid; the friend-info screen is given nothing else.
            User user = new User();
            user.setJid(item.getJid());
            Intent intent = new Intent(this.activity, NewFriendInfo.class);
            intent.putExtra("user", user);
            this.activity.startMyActivity(intent);
        }

    }
}
