/*
 * Dialog click handler that turns a list choice into a photo action for the given activity. It
 * dismisses the AlertDialogUtil dialog first, then checks for an SD card. Index 0 starts
 * MediaHelper.takePhoto and index 1 starts MediaHelper.selectPicture. Before either call it passes
 * an UPLOAD_PHOTO event with the page tag and the choice to UmengUtils.buildArgMap. Without a card
 * it only shows a toast.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

/**
 * Handles a camera/gallery choice made in an AlertDialogUtil dialog.
 * which == 0: camera, which == 1: gallery.
 */
final class AlertPhotoSourceCheckedListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil alertUtil;
    final String pageTag;
    final BaseActivity activity;

    AlertPhotoSourceCheckedListener(AlertDialogUtil alertDialogUtil, String str, BaseActivity baseActivity) {
        this.alertUtil = alertDialogUtil;
        this.pageTag = str;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertUtil.dismissDialog();
        // The dialog is already dismissed at this point, so a missing card still closes it and
        // only shows the toast.
        if (MediaHelper.sdcardExist()) {
            if (which == 0) {
                // The analytics call runs only for a non-null tag, but an empty tag still passes
                // this check; any index other than 0 or 1 does nothing.
                if (this.pageTag != null) {
                    UmengUtils.buildArgMap(this.activity, "UPLOAD_PHOTO", new String[]{"界面", "类别"}, new String[]{this.pageTag, "拍照"});
                }
                MediaHelper.takePhoto(this.activity, 2);
            } else if (which == 1) {
                if (this.pageTag != null) {
                    UmengUtils.buildArgMap(this.activity, "UPLOAD_PHOTO", new String[]{"界面", "类别"}, new String[]{this.pageTag, "本地图库"});
                }
                MediaHelper.selectPicture(this.activity, 3);
            }
        } else {
            ToastUtil.showToast(App.ctx.getString(R.string.string_no_sd_memory_card));
        }
    }
}
