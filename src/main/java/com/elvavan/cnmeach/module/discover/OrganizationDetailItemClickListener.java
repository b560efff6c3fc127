/*
 * Opens `OrganizationDetailActivity` for an organization captured when the listener is built. The
 * item's id goes into the "id" extra, and the activity starts through `fragment2.startMyActivity`;
 * the clicked view is not used.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.organization.OrganizationDetailActivity;

import net.dalrira.OrganizationItem;

class OrganizationDetailItemClickListener implements View.OnClickListener {
    final FaXianAdapter1 adapter;
    final OrganizationItem item;

    OrganizationDetailItemClickListener(FaXianAdapter1 adapter, OrganizationItem item) {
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
