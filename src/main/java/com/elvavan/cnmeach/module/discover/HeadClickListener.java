/*
 * Handles taps on avatar views whose tag holds a LookUser, opening that user through the adapter.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.LookUser;

class HeadClickListener implements View.OnClickListener {
    final FaXianAdapter adapter;

    HeadClickListener(FaXianAdapter faXianAdapter) {
        adapter = faXianAdapter;
    }

    @Override
    public void onClick(View view) {
        LookUser lookUser = (LookUser) view.getTag();
        // Only the jid is copied into the new User.
        User user = new User(lookUser.getJid());
        // All three head ids lead to the same jumpToUser call; a view with any other id gets no
        // action.
        switch (view.getId()) {
            case R.id.iv_head1:
                adapter.jumpToUser(user);
                return;

            case R.id.iv_head2:
                adapter.jumpToUser(user);
                return;

            case R.id.iv_head3:
                adapter.jumpToUser(user);
                return;
        }
    }
}
