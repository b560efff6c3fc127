/*
 * Marks the first sworn gift receiver as chosen. It shows that receiver's marker, hides the other
 * four, sets the swornReceiverChosen flag that GiftSwornSendListener checks, and stores the
 * receiver's username in App.swornGiftReceiverJid.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.Fellow;

class SwornFirstReceiverClickListener implements View.OnClickListener {
    final GiftPopWindow window;
    final ArrayList receivers;

    SwornFirstReceiverClickListener(GiftPopWindow window, ArrayList receivers) {
        this.window = window;
        this.receivers = receivers;
    }

    @Override
    public void onClick(View view) {
        window.swornReceiver1View.setVisibility(View.VISIBLE);
        window.swornReceiverChosen = true;
        // receivers must hold at least one element, and that element must be a Fellow.
        App.swornGiftReceiverJid = ((Fellow) receivers.get(0)).getUsername();
        window.swornReceiver2View.setVisibility(View.GONE);
        window.swornReceiver3View.setVisibility(View.GONE);
        window.swornReceiver4View.setVisibility(View.GONE);
        window.swornReceiver5View.setVisibility(View.GONE);
    }
}
