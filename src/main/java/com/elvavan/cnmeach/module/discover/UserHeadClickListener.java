/*
 * Handles taps on user head images by passing the view's tag to `adapter.jumpToUser`. All four
 * head ids lead to the same call; any other id does nothing.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.User;

class UserHeadClickListener implements View.OnClickListener {
    final FaXianAdapter1 adapter;

    UserHeadClickListener(FaXianAdapter1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a `User` (or null), or this cast throws; a null tag reaches `jumpToUser`
        // unchanged.
        User u = (User) v.getTag();
        switch (v.getId()) {
            case R.id.iv_head1:
                adapter.jumpToUser(u);
                break;
            case R.id.iv_head2:
                adapter.jumpToUser(u);
                break;
            case R.id.iv_head3:
                adapter.jumpToUser(u);
                break;
            case R.id.iv_head4:
                adapter.jumpToUser(u);
                break;
        }
    }
}
