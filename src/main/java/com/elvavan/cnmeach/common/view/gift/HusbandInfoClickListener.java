/*
 * Opens the friend profile screen for the husband shown in the gift list, unless the user is null
 * or is the signed-in user.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

class HusbandInfoClickListener implements View.OnClickListener {
    final GiftListPopWindow owner;
    final User user;

    HusbandInfoClickListener(GiftListPopWindow owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (user != null) {
            // App.myVcard must be non-null here; matching jids means the tap was on one's own
            // avatar, and then nothing opens.
            if (!App.myVcard.getJid().equals(user.getJid())) {
                Intent intent = new Intent();
                // Only the jid is copied into a fresh User, which goes in the "user" extra, and
                // "isComeWed" is set to true.
                User tempUser = new User();
                tempUser.setJid(user.getJid());
                intent.putExtra("user", tempUser);
                intent.putExtra("isComeWed", true);
                intent.setClass(owner.context, NewFriendInfo.class);
                owner.context.startActivity(intent);
            }
        }
    }
}
