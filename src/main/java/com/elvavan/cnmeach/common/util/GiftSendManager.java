/*
 * Keeps one GiftPopWindow at a time. Each call closes any window still open and, when a jid is
 * given, stores it in App.swornGiftReceiverJid. It then builds a new window over root with the
 * gift list, the selection, both listeners, the sworn receivers and the content, and shows it.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.gift.GiftSendHelper;
import com.elvavan.cnmeach.common.view.gift.GiftPopWindow;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.Fellow;
import net.dalrira.Gifts;

/**
 * Opens the gift-sending popup (GiftPopWindow) over a view; one popup at a time.
 */
public class GiftSendManager {

    private static GiftSendManager instance;

    GiftPopWindow window;

    public static synchronized GiftSendManager getInstance() {
        if (instance == null) {
            instance = new GiftSendManager();
        }
        return instance;
    }

    /**
     * Shows the gifts with the one at selected chosen. toJid, when given, is the receiver
     * (App.swornGiftReceiverJid); with sworn receivers the user picks one of them instead.
     */
    public void showGiftPopWindow(Context context, View root, ArrayList<Gifts> gifts, int selected,
            GiftPopWindow.GiftPopWindowListener listener, String toJid, GiftSendHelper.GiftSendCallback sendCallback,
            boolean isAnonymous, List<Fellow> swornReceivers, String content) {
        // A window left over from an earlier call is closed before it is replaced.
        if (window != null) {
            window.dismiss();
        }
        // A null or empty toJid leaves the stored receiver as it was, so a jid from an earlier
        // call stays set.
        if (!TextUtils.isEmpty(toJid)) {
            App.swornGiftReceiverJid = toJid;
        }
        // toJid reaches the window only through the App field, never as an argument.
        window = new GiftPopWindow(context, gifts, selected, listener, sendCallback, swornReceivers, content);
        window.show(root);
    }
}
