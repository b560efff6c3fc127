/*
 * Dispatches taps on the master-and-apprentice screen's entries. The my-master entry starts
 * MasterAndApprenticeDetailsActivity with view_type 1. The other three entries delegate to the
 * activity to open apprentices, comrades or famous masters.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.R;

class MasterAndApprenticeTabClickListener implements View.OnClickListener {
    private final MasterAndApprenticeActivity activity;

    MasterAndApprenticeTabClickListener(MasterAndApprenticeActivity masterAndApprenticeActivity) {
        this.activity = masterAndApprenticeActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_master:
                Intent intent = new Intent(activity,
                        MasterAndApprenticeDetailsActivity.class);
                // Here view_type 1 is sent with no person extra, while the apprentice list
                // listeners send 2 together with an apprentice extra.
                intent.putExtra("view_type", 1);
                activity.startMyActivity(intent);
                break;
            case R.id.my_apprentices:
                activity.openMyApprentices();
                break;
            case R.id.my_commrades:
                activity.openMyComrades();
                break;
            case R.id.famous_master:
                activity.openFamousMasters();
                break;
            default:
                break;
        }
    }
}
