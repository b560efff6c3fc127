/*
 * Item-select handler for an AlertDialogCreator list that turns the chosen index into a photo
 * action. It dismisses the dialog before anything else. With an SD card present, index 0 takes a
 * photo with 2 and index 1 picks a picture with 3. Each path first reports UPLOAD_PHOTO with the
 * page tag and the choice. Without a card it shows a toast.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

/**
 * Handles the camera/gallery choice and dismisses the dialog.
 * which == 0: camera, which == 1: gallery.
 */
final class PhotoSourceDialogListener implements ItemSelectListener {
    final AlertDialogCreator dialogCreator;
    final String pageTag;
    final BaseActivity activity;

    PhotoSourceDialogListener(AlertDialogCreator alertDialogCreator, String str, BaseActivity baseActivity) {
        this.dialogCreator = alertDialogCreator;
        this.pageTag = str;
        this.activity = baseActivity;
    }

    @Override
    public void onItemSelected(int which) {
        // Dismissal comes first, so the dialog closes even when no card is found or the index is
        // neither 0 nor 1.
        this.dialogCreator.dismissDialog();
        if (MediaHelper.sdcardExist()) {
            if (which == 0) {
                // The analytics call needs a non-null tag; an empty tag is still reported.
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
