/*
 * Handles the choice made in the fragment's option dialog for a user. Item 0 starts a private chat
 * through the static WeddingHallActivity instance, item 1 opens the user's page, and the dialog is
 * closed after any selection.
 */
package com.elvavan.cnmeach.module.discover;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;
import com.elvavan.cnmeach.module.marry.WeddingHallActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

class PrivateChatChoiceListener
        implements ItemSelectListener {

    final FaXianFragment2 fragment;
    final User user;
    final BaseActivity activity;

    PrivateChatChoiceListener(FaXianFragment2 faxianfragment2, User user1, BaseActivity baseactivity) {
        fragment = faxianfragment2;
        user = user1;
        activity = baseactivity;
    }

    @Override
    public void onItemSelected(int i) {
        switch (i) {
            // Any other index does nothing but still closes the dialog.
            default:
                break;

            case 0:
                WeddingHallActivity.wedingInstance.clickPrivateChat(user);
                break;

            case 1:
                FaXianFragment2.openUserPage(fragment, user, activity);
                break;
        }
        fragment.choiceDialog.dismissDialog();
    }
}
