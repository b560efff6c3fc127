/*
 * Opens `OrganizationDetailActivity` for one organization. The item is fixed when the listener is
 * built, not read from the clicked view. Its id goes into the "id" extra, and the activity is
 * started through `fragment2.startMyActivity`.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.organization.OrganizationDetailActivity;

import net.dalrira.OrganizationItem;

class OrganizationDetailClickListener implements View.OnClickListener {
    final FaXianAdapter1 adapter;
    final OrganizationItem item;

    OrganizationDetailClickListener(FaXianAdapter1 adapter, OrganizationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OrganizationDetailActivity.class);
        intent.putExtra("id", item.getId());
        adapter.fragment2.startMyActivity(intent);
    }
}
