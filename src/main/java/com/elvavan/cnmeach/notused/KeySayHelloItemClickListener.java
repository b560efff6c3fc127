/*
 * Toggles a user's checked flag on a grid tap, then refreshes the grid and the submit button from
 * that flag.
 */
package com.elvavan.cnmeach.notused;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.AttentionUser;

/** Checks or unchecks the tapped user of KeySayHelloActivity's grid, then updates its submit button. */
final class KeySayHelloItemClickListener implements AdapterView.OnItemClickListener {
    final KeySayHelloActivity activity;

    KeySayHelloItemClickListener(KeySayHelloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes users directly, so the grid's adapter must list the users in that
        // order.
        AttentionUser user = activity.users.get(position);
        user.setChecked(!user.isChecked());
        activity.adapter.notifyDataSetChanged();
        // Called after the toggle so the button state counts this change.
        activity.updateButtonState();
    }
}
