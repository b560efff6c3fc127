/*
 * Shows or hides the floating ad according to how far the fragment has scrolled. The check runs
 * only when the list's scroll state changes, because `onScroll` is empty. Past the threshold, the
 * ad is placed at the lower position and `adAnimation` starts, but only while `canShowAd` is set.
 * At or above the threshold, the ad and tip are hidden and the ad returns to the upper position.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

class AdScrollListener implements AbsListView.OnScrollListener {
    final FaXianFragment fragment;

    AdScrollListener(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll exactly equal to the threshold takes the else branch, so the ad is hidden
        // there.
        if (fragment.getScrollY() > fragment.scrollThreshold) {
            // This flag stops the animation from restarting on every state change once it has been
            // shown.
            if (fragment.canShowAd) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.setMargins(0, 200, fragment.adMarginRight, 0);
                fragment.floatAd.setLayoutParams(lp);
                fragment.floatAd.setVisibility(View.VISIBLE);
                fragment.floatAd.startAnimation(fragment.adAnimation);
            }
        } else {
            fragment.adTip.setVisibility(View.GONE);
            fragment.floatAd.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.setMargins(0, 50, fragment.adMarginRight, 0);
            fragment.floatAd.setLayoutParams(lp);
            // Setting the flag again here re-arms the ad for the next time the scroll passes the
            // threshold.
            fragment.canShowAd = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
