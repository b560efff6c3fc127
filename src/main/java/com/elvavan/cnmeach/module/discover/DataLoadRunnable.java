/*
 * Fills the fragment from locally cached data: it hides the loading indicator, appends cached home
 * ads and look users, then refreshes the views.
 */
package com.elvavan.cnmeach.module.discover;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

class DataLoadRunnable implements Runnable {
    final FaXianFragment fragment;

    DataLoadRunnable(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mActivity.dismissLoadingProgress();
        // `addAll` appends to the existing lists, so running this twice duplicates the entries.
        fragment.homeAds.addAll(App.dbUtil.getHomeAds());
        fragment.lookUsers.addAll(App.dbUtil.getFaxianLookUsers());
        // When there are no cached users, a toast is shown and the views are left as they are,
        // even though the ads were already appended.
        if (fragment.lookUsers == null || fragment.lookUsers.isEmpty()) {
            ToastManager.getInstance().showCenterToast(fragment.mActivity.getString(R.string.string_cache_no_data));
            return;
        }
        fragment.updateViews();
        fragment.userAdapter.notifyDataSetChanged();
    }
}
