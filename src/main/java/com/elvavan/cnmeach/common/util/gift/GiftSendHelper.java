/*
 * Only declares the callback. The popup passes it the selected Gifts together with the notice and
 * anonymous choices, and the implementer acts on them.
 */
package com.elvavan.cnmeach.common.util.gift;

import net.dalrira.Gifts;

/**
 * Sending a gift from the gift popup.
 */
public class GiftSendHelper {

    /** Hears the popup's send button with the chosen gift and the sender's choices. */
    public interface GiftSendCallback {
        void onSendGiftButtonClickCallback(Gifts gift, boolean isNotice, boolean isAnonymous);
    }
}
