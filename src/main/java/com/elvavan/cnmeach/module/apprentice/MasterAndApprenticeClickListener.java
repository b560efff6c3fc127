/*
 * Routes clicks on the master-and-apprentice screen by view id to activity actions. These cover
 * choosing the master or apprentice view, opening famous masters or messages, and opening the info
 * page through WebViewManager with the argument 10.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.WebViewManager;

class MasterAndApprenticeClickListener implements View.OnClickListener {
    private final MasterAndApprenticeActivity activity;

    MasterAndApprenticeClickListener(MasterAndApprenticeActivity masterAndApprenticeActivity) {
        this.activity = masterAndApprenticeActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both selection buttons pass their event key to UmengUtils.buildArgMap before
            // switching the activity's selection. Ids not listed here are ignored.
            case R.id.button_my_master:
                UmengUtils.buildArgMap(activity, "SELECT_MASTER", null, null);
                activity.selectMyMaster();
                break;
            case R.id.button_my_apprentice:
                UmengUtils.buildArgMap(activity, "SELECT_STUTEND", null, null);
                activity.selectMyApprentice();
                break;
            case R.id.tv_star_master:
                activity.openFamousMasters();
                break;
            case R.id.layout_msg:
                activity.openMessages();
                break;
            case R.id.image_info:
                WebViewManager.getInstance().gotoPlayMeachActivity(activity, 10);
                break;
            default:
                break;
        }
    }
}
