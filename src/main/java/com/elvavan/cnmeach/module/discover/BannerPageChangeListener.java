/*
 * Keeps the fragment's banner indicator in step with the pager. Each time a page is selected, its
 * index becomes the active dot, and scroll callbacks are ignored.
 */
package com.elvavan.cnmeach.module.discover;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final FaXianFragment2 fragment;

    BannerPageChangeListener(FaXianFragment2 faXianFragment) {
        this.fragment = faXianFragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        fragment.bannerIndicator.setActiveDot(i);
    }
}
