/*
 * Checked-change listener bound to a GiftPopWindow; onCheckedChanged has an empty body, so
 * toggling the button changes no state.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.widget.CompoundButton;

class GiftCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GiftPopWindow window;

    GiftCheckedChangeListener(GiftPopWindow window) {
        this.window = window;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
