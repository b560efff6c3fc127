/*
 * Task that pins an ImageView near the point in anchorPos and then shows it. It needs the view's
 * layout params to be FrameLayout.LayoutParams and anchorPos to hold x, then y.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.base.BaseActivity;

final class ImageAnchorRunnable implements Runnable {
    final ImageView imageView;
    final int[] anchorPos;
    final BaseActivity activity;

    ImageAnchorRunnable(ImageView imageView, int[] iArr, BaseActivity baseActivity) {
        this.imageView = imageView;
        this.anchorPos = iArr;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.imageView.getLayoutParams();
        layoutParams.leftMargin = this.anchorPos[0] - 16;
        // For example, an anchor at (200, 300) with a titlebar_height of 50 gives leftMargin 184
        // and topMargin 234.
        layoutParams.topMargin = (this.anchorPos[1] - ScreenUtil.getInstance(this.activity).titlebar_height) - 16;
        // A gravity of 0 makes FrameLayout measure the margins from the top-left corner.
        layoutParams.gravity = 0;
        this.imageView.setLayoutParams(layoutParams);
        this.imageView.setVisibility(View.VISIBLE);
    }
}
