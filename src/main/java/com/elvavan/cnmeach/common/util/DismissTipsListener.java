/*
 * Confirm handler for newbie-guide tips that closes the shared static mSendGiftDialog. The switch
 * on tipsType has only a default branch, so every type just dismisses the dialog.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

final class DismissTipsListener implements ConfirmListener{
    final ALNewBieGuideManager.TipsType tipsType;

    DismissTipsListener(ALNewBieGuideManager.TipsType tipsType) {
        this.tipsType = tipsType;
    }

    @Override
    public void onConfirm() {
        ALNewBieGuideManager.mSendGiftDialog.dismissDialog();
        switch (tipsType) {
            default:
                break;
        }
    }
}
