/*
 * Handles messages whose msg.obj is an Intent. Code 101 opens a profile: the user's own jid goes
 * to NewPersonInfo, and any other jid goes to NewFriendInfo with a User holding it. Code 119 shows
 * a plaza gift view. Only case 101 sets startActivity, so only that case launches the intent after
 * the switch.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.piazza.PlazaGift;

class ThrowBallIntentHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        Intent intent = null;
        // msg.obj may be null, but both handled codes read the intent, so senders of 101 and 119
        // must attach one.
        if (msg.obj != null) {
            intent = (Intent) msg.obj;
        }
        boolean startActivity = false;
        switch (msg.what) {
            case 101:
                String jid = intent.getStringExtra("jid");
                if (jid.equals(App.myVcard.getJid())) {
                    intent.setClass(activity, NewPersonInfo.class);
                } else {
                    User user = new User();
                    user.setJid(jid);
                    intent.putExtra("user", user);
                    intent.setClass(activity, NewFriendInfo.class);
                }
                startActivity = true;
                break;
            // Falls through into default, which only breaks, so no activity is started for a gift.
            case TRANSFER_PLAZAGIFT_ACTION: {
                PlazaGift gift = (PlazaGift) intent.getSerializableExtra("plazagift");
                activity.showGiftView(gift);
            }

            default:
                break;
        }
        if (startActivity) {
            activity.startMyActivity(intent);
        }
    }

    ThrowBallIntentHandler(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    /**
     * What code for showing a plaza gift read from the intent's "plazagift" extra.
     */
    private static final int TRANSFER_PLAZAGIFT_ACTION = 119;
    final NewThrowBallIndexActivity1 activity;
}
