/*
 * Finishes a load: it hides the loading progress and shows the fragment's `data` only when it is
 * not null.
 */
package com.elvavan.cnmeach.module.discover;

class LoadingFinishRunnable implements Runnable {
    final FaXianFragment2 fragment;

    LoadingFinishRunnable(FaXianFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mActivity.dismissLoadingProgress();
        if (fragment.data != null) {
            fragment.showData(fragment.data);
        }
    }
}
