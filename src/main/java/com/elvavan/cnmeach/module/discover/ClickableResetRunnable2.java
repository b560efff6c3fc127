/*
 * Makes a view clickable again when run. It is meant to be posted after clicks on that view have
 * been disabled.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

class ClickableResetRunnable2 implements Runnable {
    final FaXianAdapter1 adapter;
    final View view;

    ClickableResetRunnable2(FaXianAdapter1 adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
