/*
 * Item-select handler that maps index 0 to MediaHelper.takePhoto with 2 and index 1 to
 * selectPicture with 3, and leaves the dialog open. It needs an SD card, and otherwise shows a
 * toast.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

/**
 * Handles the camera/gallery choice.
 * which == 0: camera, which == 1: gallery.
 */
final class PhotoSourceSheetListener implements ItemSelectListener {
    final String pageTag;
    final BaseActivity activity;

    PhotoSourceSheetListener(String str, BaseActivity baseActivity) {
        this.pageTag = str;
        this.activity = baseActivity;
    }

    @Override
    public void onItemSelected(int which) {
        if (MediaHelper.sdcardExist()) {
            if (which == 0) {
                // The UPLOAD_PHOTO report is sent only when the tag is non-null; other indexes
                // report nothing.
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
