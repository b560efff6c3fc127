/*
 * Shifts the banner view left by half its current width by giving it a negative left margin. For
 * example, a width of 300 px gives a margin of -150.
 */
package com.elvavan.cnmeach.module.discover;

import android.widget.RelativeLayout;

class BannerMarginRunnable implements Runnable {
    final FaXianFragment fragment;

    BannerMarginRunnable(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // `getWidth` is 0 until the view has been laid out, and in that case the margin stays 0.
        int width = fragment.bannerView.getWidth();
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) fragment.bannerView.getLayoutParams();
        layout.setMargins(-width / 2, 0, 0, 0);
        fragment.bannerView.setLayoutParams(layout);
    }
}
