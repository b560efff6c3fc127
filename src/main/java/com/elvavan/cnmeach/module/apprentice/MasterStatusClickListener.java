/*
 * Opens the details screen with view_type 1 when the apprentice status in App.myVcard is 1 or 2.
 * Any other status makes the click do nothing.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

class MasterStatusClickListener implements View.OnClickListener {
    private final MasterAndApprenticeActivity activity;

    MasterStatusClickListener(MasterAndApprenticeActivity masterAndApprenticeActivity) {
        this.activity = masterAndApprenticeActivity;
    }

    @Override
    public void onClick(View v) {
        // The status is read at click time, so a change to the shared vcard after the listener is
        // attached takes effect on the next click.
        switch (App.myVcard.getApprenticeStatus().getStatus()) {
            case 1:
            case 2:
                Intent intent = new Intent(activity,
                        MasterAndApprenticeDetailsActivity.class);
                intent.putExtra("view_type", 1);
                activity.startMyActivity(intent);
                break;
            default:
                break;
        }
    }
}
