/*
 * Opens `OrganizationActivity` through `fragment2.startMyActivity` and sets the "isFromFaxian"
 * extra to true, which tells that activity where it was opened from.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.organization.OrganizationActivity;

class OrganizationEntryClickListener implements View.OnClickListener {
    final FaXianAdapter1 adapter;

    OrganizationEntryClickListener(FaXianAdapter1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OrganizationActivity.class);
        intent.putExtra("isFromFaxian", true);
        adapter.fragment2.startMyActivity(intent);
    }
}
