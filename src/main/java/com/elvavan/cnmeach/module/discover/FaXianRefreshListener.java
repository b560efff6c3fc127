/*
 * Reacts to pull-to-refresh on the fragment's list by queuing a reload message to refreshHandler;
 * load-more is ignored.
 */
package com.elvavan.cnmeach.module.discover;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;

class FaXianRefreshListener implements PullRefreshAndLoadMoreNewView.RefreshLoadListener {
    final FaXianFragment2 fragment;

    FaXianRefreshListener(FaXianFragment2 faxianfragment2) {
        super();
        fragment = faxianfragment2;
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView pullrefreshandloadmorenewview) {
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView pullrefreshandloadmorenewview) {
        if (App.isSendDataEnable()) {
            fragment.mActivity.showLoadingProgress();
            Message message = fragment.refreshHandler.obtainMessage();
            // arg1 19 is the code RefreshHandler matches to call loadData, so both files must
            // agree on it.
            message.arg1 = 19;
            fragment.refreshHandler.sendMessage(message);
        } else {
            // With sending disabled nothing is loaded, so the refresh is closed at once.
            fragment.listView.onLoadCompleted();
        }
    }
}
