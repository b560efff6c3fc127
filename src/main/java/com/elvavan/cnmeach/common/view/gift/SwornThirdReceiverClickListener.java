/*
 * Marks the third sworn gift receiver as chosen. It shows that receiver's marker, hides the other
 * four, sets the swornReceiverChosen flag that GiftSwornSendListener checks, and stores the
 * receiver's username in App.swornGiftReceiverJid.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.Fellow;

class SwornThirdReceiverClickListener implements View.OnClickListener {
    final GiftPopWindow window;
    final ArrayList receivers;

    SwornThirdReceiverClickListener(GiftPopWindow window, ArrayList receivers) {
        this.window = window;
        this.receivers = receivers;
    }

    @Override
    public void onClick(View view) {
        window.swornReceiver3View.setVisibility(View.VISIBLE);
        window.swornReceiverChosen = true;
        // receivers must hold at least three elements, and the one at index 2 must be a Fellow.
        App.swornGiftReceiverJid = ((Fellow) receivers.get(2)).getUsername();
        window.swornReceiver1View.setVisibility(View.GONE);
        window.swornReceiver2View.setVisibility(View.GONE);
        window.swornReceiver4View.setVisibility(View.GONE);
        window.swornReceiver5View.setVisibility(View.GONE);
    }
}
