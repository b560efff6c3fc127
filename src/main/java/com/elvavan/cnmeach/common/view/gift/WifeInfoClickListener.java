/*
 * Opens the friend profile screen for the wife shown in the gift list, unless the user is null or
 * has the signed-in user's jid. The intent carries a fresh User holding only the jid, plus
 * "isComeWed" set to true.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

class WifeInfoClickListener implements View.OnClickListener {
    final GiftListPopWindow owner;
    final User user;

    WifeInfoClickListener(GiftListPopWindow owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (user != null) {
            // App.myVcard must be non-null for this comparison.
            if (!App.myVcard.getJid().equals(user.getJid())) {
                Intent intent = new Intent();
                User tempUser = new User();
                tempUser.setJid(user.getJid());
                intent.putExtra("user", tempUser);
                intent.putExtra("isComeWed", true);
                intent.setClass(owner.context, NewFriendInfo.class);
                owner.context.startActivity(intent);
                // After starting the profile screen this also sets App.weddingAnimationIsShow to
                // true, which the husband listener does not do.
                App.weddingAnimationIsShow = true;
            }
        }
    }
}
