/*
 * Click listener that closes its AboutActivity through finish, which also unregisters the update
 * receiver.
 */
package com.elvavan.cnmeach.module.about;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AboutActivity activity;

    FinishClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
