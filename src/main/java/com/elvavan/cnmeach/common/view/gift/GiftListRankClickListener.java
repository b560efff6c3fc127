/*
 * Switches the popup from the couple view to the ranking list by hiding the main content and the
 * gold row, showing rankList and changing the title. It only fires once loadRankAvatars has
 * enabled the protector area.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

class GiftListRankClickListener implements View.OnClickListener {
    final GiftListPopWindow owner;

    GiftListRankClickListener(GiftListPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.parentView.setVisibility(View.GONE);
        owner.rankList.setVisibility(View.VISIBLE);
        owner.titleView.setText(App.ctx.getString(R.string.string_guest_send_gift_rank));
        owner.findViewById(R.id.gold_layout).setVisibility(View.GONE);
    }
}
