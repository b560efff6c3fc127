/*
 * Auto-advances the fragment's banner pager, then reschedules itself on bannerHandler every 3000
 * ms until removed from it.
 */
package com.elvavan.cnmeach.module.discover;

class BannerScrollRunnable implements Runnable {

    final FaXianFragment2 fragment;

    BannerScrollRunnable(FaXianFragment2 faxianfragment2) {
        fragment = faxianfragment2;
    }

    @Override
    public void run() {
        fragment.bannerPager.setCurrentItem(fragment.bannerPosition, true);
        fragment.bannerPosition=fragment.bannerPosition+1;
        // Wraps at the indicator's dot count, so with 3 dots the pager shows 0, 1, 2, 0 and so on.
        if(fragment.bannerPosition == fragment.bannerIndicator.getDotCount())
            fragment.bannerPosition = 0;
        fragment.bannerHandler.postDelayed(this, 3000L);
    }
}
