/*
 * Opens the user stored in a clicked view's tag, which must be a User, through
 * FaXianFragment2.openUser.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.User;

class UserClickListener implements View.OnClickListener {
    final FaXianFragment2 fragment;

     UserClickListener(FaXianFragment2 faxianfragment2) {
         super();
         fragment = faxianfragment2;
    }

    @Override
    public void onClick(View view) {
        User user = (User)view.getTag();
        FaXianFragment2.openUser(fragment, user);
    }
}
