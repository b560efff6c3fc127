/*
 * Handles taps on organization head images by passing the view's tag to `adapter.jumpToOrg`. All
 * four head ids lead to the same call; any other id does nothing.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

import com.elvavan.cnmeach.R;

import net.dalrira.OrganizationItem;

class OrganizationHeadClickListener implements View.OnClickListener {
    final FaXianAdapter1 adapter;

    OrganizationHeadClickListener(FaXianAdapter1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an `OrganizationItem` (or null), or this cast throws; a null tag is
        // passed on as it is.
        OrganizationItem u = (OrganizationItem) v.getTag();
        switch (v.getId()) {
            case R.id.iv_head1:
                adapter.jumpToOrg(u);
                break;
            case R.id.iv_head2:
                adapter.jumpToOrg(u);
                break;
            case R.id.iv_head3:
                adapter.jumpToOrg(u);
                break;
            case R.id.iv_head4:
                adapter.jumpToOrg(u);
                break;
        }
    }
}
