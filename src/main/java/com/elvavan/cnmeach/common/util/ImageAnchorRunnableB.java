/*
 * Task that pins an ImageView near the point in anchorPos and shows it, with the image shifted 70
 * pixels left and 40 pixels up.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.base.BaseActivity;

final class ImageAnchorRunnableB implements Runnable {
    final ImageView imageView;
    final int[] anchorPos;
    final BaseActivity activity;

    ImageAnchorRunnableB(ImageView imageView, int[] iArr, BaseActivity baseActivity) {
        this.imageView = imageView;
        this.anchorPos = iArr;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.imageView.getLayoutParams();
        layoutParams.leftMargin = this.anchorPos[0] - 70;
        // For example, an anchor at (200, 300) with a titlebar_height of 50 gives leftMargin 130
        // and topMargin 210.
        layoutParams.topMargin = (this.anchorPos[1] - ScreenUtil.getInstance(this.activity).titlebar_height) - 40;
        layoutParams.gravity = 0;
        this.imageView.setLayoutParams(layoutParams);
        this.imageView.setVisibility(View.VISIBLE);
    }
}
