/*
 * Handler for save and share results posted by SaveThreadCallback: 1 means saved, 2 means the save
 * failed, 3 means start sharing. After a save it shows a toast and dismisses progress, finishing
 * the activity only when no share follows.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

class ShareCropHandler extends Handler {
    final NewShareCropMagicViewActivity activity;

    ShareCropHandler(NewShareCropMagicViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ToastManager.getInstance().showCenterToast(
                        this.activity.getString(R.string.string_saved_voice_tips));
                this.activity.dismissLoadingProgress();
                // Only a plain save, sent with arg1 0, closes the screen after the toast.
                if (message.arg1 == 0) {
                    this.activity.finish();
                }
                break;
            // Progress was already dismissed by the sender before this message was posted.
            case 2:
                ToastManager.getInstance().showCenterToast(
                        this.activity.getString(R.string.string_save_fail));
                break;
            case 3:
                this.activity.shareImage();
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
