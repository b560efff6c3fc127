/*
 * Item-select handler that maps a list index to a photo action and leaves the dialog untouched. It
 * needs an SD card, and otherwise shows a toast. Index 0 calls MediaHelper.takePhoto with 2, index
 * 1 calls selectPicture with 3, and any other index does nothing.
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
final class PhotoSourceListener implements ItemSelectListener {
    final String pageTag;
    final BaseActivity activity;

    PhotoSourceListener(String str, BaseActivity baseActivity) {
        this.pageTag = str;
        this.activity = baseActivity;
    }

    @Override
    public void onItemSelected(int which) {
        if (MediaHelper.sdcardExist()) {
            if (which == 0) {
                // A non-null tag triggers an UPLOAD_PHOTO report before the photo call; a null tag
                // skips only the report.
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
