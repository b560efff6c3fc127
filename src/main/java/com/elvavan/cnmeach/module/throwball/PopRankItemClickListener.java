/*
 * Opens the friend-info screen for a pop-rank user, first making sure the jid carries the "@mk"
 * suffix.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

class PopRankItemClickListener implements View.OnClickListener {
    final User user;
    final BallPopRankItem item;

    PopRankItemClickListener(BallPopRankItem item, User user) {
        this.item = item;
        this.user = user;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.item.context, NewFriendInfo.class);
        String jid = this.user.getJid();
        // This uses contains, not endsWith: "123" becomes "123@mk" and is written back to the
        // user, so later clicks leave it unchanged.
        if (!jid.contains("@mk")) {
            jid = jid + "@mk";
            this.user.setJid(jid);
        }

        intent.putExtra("user", this.user);
        this.item.context.startActivity(intent);
    }
}
