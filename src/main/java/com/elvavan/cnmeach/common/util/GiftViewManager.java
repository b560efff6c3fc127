/*
 * A thin singleton that passes a plaza gift's id to GiftPopupManager. The same single popup,
 * lookup and close handling therefore apply, and source goes along unchanged.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.view.View;

import com.elvavan.cnmeach.common.util.popup.PopWindowHelper;
import com.elvavan.cnmeach.module.piazza.PlazaGift;

/**
 * Shows the gift of a plaza item (see GiftPopupManager) over the item.
 */
public class GiftViewManager {

    private static GiftViewManager instance;

    public static synchronized GiftViewManager getInstance() {
        if (instance == null) {
            instance = new GiftViewManager();
        }
        return instance;
    }

    public void showGiftView(Activity activity, View anchor, PlazaGift gift, String source,
            PopWindowHelper.OnPopWindowClosedListener listener) {
        // gift must not be null, since its id is read before the call.
        GiftPopupManager.getInstance().showGift(activity, anchor, gift.getId(), source, listener);
    }
}
