/*
 * Moves the banner pager to `bannerIndex`, advances the index, then posts itself again after 3000
 * ms. A single post therefore starts a repeating carousel.
 */
package com.elvavan.cnmeach.module.discover;

class BannerAutoScrollRunnable implements Runnable {
    final FaXianFragment fragment;

    BannerAutoScrollRunnable(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.bannerPager.setCurrentItem(fragment.bannerIndex, true);
            fragment.bannerIndex++;
            // The index wraps at the dot count. With 3 dots the pages shown are 0, 1, 2, 0, and so
            // on.
            if (fragment.bannerIndex == fragment.dotIndicator.getDotCount()) {
                fragment.bannerIndex = 0;
            }
            // The repost sits inside the `try`, so an exception ends the cycle.
            fragment.bannerHandler.postDelayed(this, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
