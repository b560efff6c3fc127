/*
 * Confirm handler for an AlertDialogCreator dialog that starts a photo action chosen when the
 * handler is built. It dismisses the dialog, then needs an SD card; without one it only shows a
 * toast. Type 0 calls MediaHelper.takePhoto with 2 and type 1 calls selectPicture with 3. Each
 * first passes an UPLOAD_PHOTO event with the page tag to UmengUtils.buildArgMap.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

final class PhotoPickAlertListener implements ConfirmListener {
    final AlertDialogCreator dialogCreator;
    final int pickType;
    final String pageTag;
    final BaseActivity activity;

    PhotoPickAlertListener(AlertDialogCreator alertDialogCreator, int i, String str, BaseActivity baseActivity) {
        this.dialogCreator = alertDialogCreator;
        this.pickType = i;
        this.pageTag = str;
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        this.dialogCreator.dismissDialog();
        if (MediaHelper.sdcardExist()) {
            // pickType is fixed at construction because onConfirm receives no index; any value
            // other than 0 or 1 does nothing beyond the dismissal.
            if (this.pickType == 0) {
                // A null tag skips only the analytics call, never the photo action.
                if (this.pageTag != null) {
                    UmengUtils.buildArgMap(this.activity, "UPLOAD_PHOTO", new String[]{"界面", "类别"}, new String[]{this.pageTag, "拍照"});
                }
                MediaHelper.takePhoto(this.activity, 2);
            } else if (this.pickType == 1) {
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
