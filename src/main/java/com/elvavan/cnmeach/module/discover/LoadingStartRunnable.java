/*
 * Starts a load: it calls `prepareLoad` first, then shows the loading progress.
 */
package com.elvavan.cnmeach.module.discover;

class LoadingStartRunnable implements Runnable {
    final FaXianFragment2 fragment;

    LoadingStartRunnable(FaXianFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prepareLoad();
        fragment.mActivity.showLoadingProgress();
    }
}
