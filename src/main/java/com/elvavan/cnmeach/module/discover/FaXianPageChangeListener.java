/*
 * Keeps the dot indicator in step with the banner pager. Only `onPageSelected` does anything: it
 * marks the dot at the selected position as active.
 */
package com.elvavan.cnmeach.module.discover;

import android.support.v4.view.ViewPager;

class FaXianPageChangeListener implements ViewPager.OnPageChangeListener {
    final FaXianFragment fragment;

    FaXianPageChangeListener(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.dotIndicator.setActiveDot(position);
    }
}
