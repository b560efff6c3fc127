/*
 * Confirm handler for newbie-guide tips. It closes the shared mSendGiftDialog, then opens the
 * screen for the tip's type: the subscribe prop, a PlayMeach page chosen by level, the V-auth
 * screen, the VIP prop or the plaza post screen. Other types only close the dialog.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Intent;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.module.piazza.PlazaSendActivity;
import com.elvavan.cnmeach.module.vauth.NewVauthActivity;

final class TipsClickListener implements ConfirmListener{
    final ALNewBieGuideManager.TipsType tipsType;
    final BaseActivity activity;
    final Object extra;

    TipsClickListener(ALNewBieGuideManager.TipsType tipsType, BaseActivity activity, Object extra) {
        this.tipsType = tipsType;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onConfirm() {
        // The dialog is closed first for every type, including those with no follow-up action.
        ALNewBieGuideManager.mSendGiftDialog.dismissDialog();
        switch (tipsType) {
            case AL_TIPS_TYPE_SUBSCRIBER:
                PropLauncher.startSubscribeProp(activity);
                UmengUtils.buildArgMap(activity, "FRIEND_INFO_CLICK_TRY_TO_SUBSCRIBE", null, null);
                break;
            case AL_TIPS_TYPE_TITLE:
                // extra must be an Integer level. With null, nothing opens; a non-Integer value
                // throws ClassCastException at the cast. Levels below 10 map to 9, 10–19 to 6,
                // 20–29 to 7, 30–39 to 8, and 40 or more keep the default 6, so level 25 opens
                // page 7.
                int index = 6;
                if(extra!=null)
                {
                    int levelNum = (Integer) extra;
                    if (levelNum < 10) {
                        index = 9;
                    } else if (levelNum >= 10 && levelNum < 20) {
                        index = 6;
                    } else if (levelNum >= 20 && levelNum < 30) {
                        index = 7;
                    } else if (levelNum >= 30 && levelNum < 40) {
                        index = 8;
                    }

                    final int mLuckActInt = index;
                    WebViewManager.getInstance().gotoPlayMeachActivity(activity, mLuckActInt);
                }
                break;
            case AL_TIPS_TYPE_V_AUTH:
                Intent intent = new Intent(activity, NewVauthActivity.class);
                activity.startMyActivity(intent);
                break;
            case AL_TIPS_TYPE_VIP:
                PropLauncher.startVipProp(activity, "1");
                break;
            case AL_TIPS_TYPE_PLAZA:
                Intent intent1 = new Intent(activity, PlazaSendActivity.class);
                activity.startMyActivity(intent1);
                break;
            default:
                break;
        }
    }
}
