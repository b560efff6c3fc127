/*
 * Dialog click handler that maps a list choice to a photo action. It dismisses the AlertDialogUtil
 * dialog, then requires an SD card, and otherwise shows a toast. Index 0 calls
 * MediaHelper.takePhoto with 2 and index 1 calls MediaHelper.selectPicture with 3. Before the
 * photo call, an UPLOAD_PHOTO event carrying the page tag and the choice goes to
 * UmengUtils.buildArgMap.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

/**
 * Handles a camera/gallery choice made in an AlertDialogUtil dialog.
 * which == 0: camera, which == 1: gallery.
 */
final class AlertPhotoSourceListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil alertUtil;
    final String pageTag;
    final BaseActivity activity;

    AlertPhotoSourceListener(AlertDialogUtil alertDialogUtil, String str, BaseActivity baseActivity) {
        this.alertUtil = alertDialogUtil;
        this.pageTag = str;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertUtil.dismissDialog();
        if (MediaHelper.sdcardExist()) {
            if (which == 0) {
                // TextUtils.isEmpty skips the analytics call for both a null tag and an empty tag,
                // yet the photo action still runs either way.
                if (!TextUtils.isEmpty(this.pageTag)) {
                    UmengUtils.buildArgMap(this.activity, "UPLOAD_PHOTO", new String[]{"界面", "类别"}, new String[]{this.pageTag, "拍照"});
                }
                MediaHelper.takePhoto(this.activity, 2);
            } else if (which == 1) {
                if (!TextUtils.isEmpty(this.pageTag)) {
                    UmengUtils.buildArgMap(this.activity, "UPLOAD_PHOTO", new String[]{"界面", "类别"}, new String[]{this.pageTag, "本地图库"});
                }
                MediaHelper.selectPicture(this.activity, 3);
            }
        } else {
            ToastUtil.showToast(App.ctx.getString(R.string.string_no_sd_memory_card));
        }
    }
}
