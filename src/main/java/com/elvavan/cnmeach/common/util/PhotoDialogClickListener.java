/*
 * Handles a choice in the photo source dialog. The type given at construction, not the clicked
 * item, picks the camera (0) or the gallery (1).
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

final class PhotoDialogClickListener implements DialogInterface.OnClickListener {
	final AlertDialogUtil dialogUtil;
	final int type;
	final String imagePath;
	final BaseActivity activity;

	PhotoDialogClickListener(AlertDialogUtil dialogUtil, int type, String imagePath, BaseActivity activity) {
		this.dialogUtil = dialogUtil;
		this.type = type;
		this.imagePath = imagePath;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first, so it closes even when no SD card is present or the type
		// matches neither branch.
		dialogUtil.dismissDialog();

		if (MediaHelper.sdcardExist()) {
			if (type == 0) {
				// With a non-null image path, an UPLOAD_PHOTO event is built through UmengUtils
				// before the picker opens.
				if (imagePath != null) {
					UmengUtils.buildArgMap(activity, "UPLOAD_PHOTO",
							new String[] { "", "" },
							new String[] { imagePath, "" });
				}
				MediaHelper.takePhoto(activity, 2);
			} else if (type == 1) {
				if (imagePath != null) {
					UmengUtils.buildArgMap(activity, "UPLOAD_PHOTO",
							new String[] { "", "" },
							new String[] { imagePath, "" });
				}
				MediaHelper.selectPicture(activity, 3);
			}
		} else {
			ToastUtil.showToast(App.ctx
					.getString(R.string.string_no_sd_memory_card));
		}
	}
}
