/*
 * Click listener for apprentice rows that reads the MasterAndApprenticeInformation stored as the
 * view's tag and opens a profile for it. If the jid matches neither the user's own jid nor the id
 * taken from it, NewFriendInfo opens for that user. A match opens NewPersonInfo with first set to
 * false.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.MasterAndApprenticeInformation;

class MyApprenticesAdapterTagClickListener implements View.OnClickListener {
    private final MyApprenticesAdapter adapter;

    MyApprenticesAdapterTagClickListener(MyApprenticesAdapter myApprenticesAdapter) {
        this.adapter = myApprenticesAdapter;
    }

    @Override
    public void onClick(View v) {
        MasterAndApprenticeInformation information = (MasterAndApprenticeInformation) v.getTag();
        // A view with no tag set is ignored, so rows without data open nothing.
        if (information != null) {
            User user = new User();
            user.setJid(information.getJid());

            // Both comparisons must fail to count as another person; a jid equal to either form of
            // the user's own identity takes the NewPersonInfo branch.
            if (!user.getJid().equals(App.myVcard.getJid())
                    && !user.getJid().equals(
                    App.myVcard.getIdFromJid())) {
                Intent intent = new Intent(adapter.context, NewFriendInfo.class);
                intent.putExtra("user", user);
                adapter.context.startActivityNoClearTop(intent);
            } else {
                Intent intent = new Intent(adapter.context, NewPersonInfo.class);
                // The own-profile intent carries FLAG_ACTIVITY_CLEAR_TOP and no user extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("first", false);
                adapter.context.startActivityNoClearTop(intent);
            }
        }
    }
}
