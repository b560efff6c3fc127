/*
 * Closes the held activity when a view with id button_left or img_button_left is clicked; clicks
 * on any other view do nothing.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.R;

class ApprenticeBegClickListener implements View.OnClickListener {
    final TheApprenticeBegActivity activity;

    ApprenticeBegClickListener(TheApprenticeBegActivity theApprenticeBegActivity) {
        this.activity = theApprenticeBegActivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_left:
            case R.id.img_button_left:
                this.activity.finish();
            default:
        }
    }
}
