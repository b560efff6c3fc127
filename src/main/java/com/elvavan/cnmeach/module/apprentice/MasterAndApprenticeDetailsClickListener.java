/*
 * Handles clicks on the master-and-apprentice details screen, dispatching on view id. The back
 * buttons finish the activity, the info icon opens a web page, and the avatar and graduate buttons
 * delegate to the activity. The two fire buttons call showConfirmDialog with 1 for the master and
 * 2 for the apprentice, the same numbers DetailsActionDialogCallback maps to fireMaster and
 * fireApprentice. Most branches also pass event keys to UmengUtils.buildArgMap.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.WebViewManager;
import com.elvavan.cnmeach.module.personalinfo.User;

class MasterAndApprenticeDetailsClickListener implements View.OnClickListener {
    private final MasterAndApprenticeDetailsActivity activity;

    MasterAndApprenticeDetailsClickListener(MasterAndApprenticeDetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left:
            case R.id.img_button_left:
                activity.finish();
                break;
            case R.id.image_info:
                WebViewManager.getInstance().gotoPlayMeachActivity(activity, 10);
                break;
            case R.id.image_my_avatar:
                activity.handleAvatarClick();
                break;
            case R.id.button_my_apprentice:
                // Without loaded master information there is no jid to open, so the click does
                // nothing. Otherwise it starts UserApprenticeActivity for a User carrying only the
                // master's jid, with isViewMyMates set to true. The event key is reported only
                // after the launch.
                if (activity.masterInformation != null) {
                    User user = new User();
                    user.setJid(activity.masterInformation.getJid());
                    Intent intent = new Intent(activity,
                            UserApprenticeActivity.class);
                    intent.putExtra("isViewMyMates", true);
                    intent.putExtra("user", user);
                    activity.startActivityNoClearTop(intent);
                    UmengUtils.buildArgMap(activity, "CLICK_MY_MATES", null, null);
                }
                break;
            case R.id.button_fire_master:
                UmengUtils.buildArgMap(activity, "BREAK_MENTORING_RELATIONSHIP", null, null);
                // The confirm dialog appears only when the shared status in App says the user is
                // an apprentice; otherwise the activity's own handler takes over.
                // CLICK_REMOVE_MASTER_AND_APPRENTICE_RELATIONSHIP is reported after either path.
                if (App.myMasterAndApprenticeStatus.getMyApprenticeStatus().isApprentice()) {
                    activity.showConfirmDialog(1, activity.getString(R.string.string_fire_master_query_text));
                } else {
                    activity.handleFireMasterNotApprentice();
                }
                UmengUtils.buildArgMap(activity, "CLICK_REMOVE_MASTER_AND_APPRENTICE_RELATIONSHIP", null, null);
                break;
            case R.id.button_fire_apprentice:
                UmengUtils.buildArgMap(activity, "OUT_THE_DOOR_DIVISION", null, null);
                // Firing an apprentice always asks for confirmation with type 2; no status check
                // comes first.
                activity.showConfirmDialog(2, activity.getString(R.string.string_fire_apprentice_query_text));
                UmengUtils.buildArgMap(activity, "CLICK_REMOVE_MASTER_AND_APPRENTICE_RELATIONSHIP", null, null);
                break;
            case R.id.button_apprentice_to_graduate:
                UmengUtils.buildArgMap(activity, "APPROVE_APPRENTICE", null, null);
                activity.apprenticeToGraduate();
                break;
            default:
                break;
        }
    }
}
