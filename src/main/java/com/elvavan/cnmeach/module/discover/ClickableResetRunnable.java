package com.elvavan.cnmeach.module.discover;

import android.view.View;

class ClickableResetRunnable implements Runnable {
    final FaXianAdapter adapter;
    final View view;

    /**
     * Posted to run later and re-enable a view that was made unclickable.
     */
    ClickableResetRunnable(FaXianAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    /**
     * Sets the clickable property on the view back to true, so it can be used
     * again.
     */
    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
