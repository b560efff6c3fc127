/*
 * Looks a gift up by id in the local store and fills a popup layout with its name, its price for
 * the own vcard and a description, then shows it centred over the parent. The single instance
 * keeps at most one popup, because each show first dismisses the previous one. The close button
 * goes through the same dismiss. The listener is tied to the popup's own dismiss event, so it
 * hears every way the popup closes.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.popup.PopWindowHelper;

import net.dalrira.Gifts;

/**
 * Shows one gift of the local gift list (App.dbUtil) in a popup over a view: its name, price and
 * description. The listener, if any, hears when the popup closes.
 */
public class GiftPopupManager {

    private static GiftPopupManager instance;

    /**
     * The popup currently shown, or null; replaced on each show and cleared by dismiss.
     */
    PopupWindow popup;

    public static synchronized GiftPopupManager getInstance() {
        if (instance == null) {
            instance = new GiftPopupManager();
        }
        return instance;
    }

    /** Shows the gift of the id; nothing when the local list doesn't hold it. */
    public void showGift(Activity activity, View parent, String giftId, String source,
            final PopWindowHelper.OnPopWindowClosedListener listener) {
        // When the store is missing or the id is unknown, the method returns before dismiss, so an
        // earlier popup stays open.
        Gifts gift = App.dbUtil == null ? null : App.dbUtil.loadCurGiftById(giftId);
        if (gift == null || activity.isFinishing()) {
            return;
        }
        // Closing the old popup fires its onDismiss, so the earlier listener is told before the
        // new popup appears.
        dismiss();
        View view = View.inflate(activity, R.layout.gift_show_popup, null);
        ((TextView) view.findViewById(R.id.gift_show_name)).setText(
                activity.getString(R.string.shop_gift_price, gift.getName(), gift.getPriceOf(App.myVcard)));
        // desc2 wins; a null or empty desc2 falls back to desc.
        String desc = gift.getDesc2();
        ((TextView) view.findViewById(R.id.gift_show_desc)).setText(desc == null || desc.length() == 0 ? gift.getDesc() : desc);
        // The last argument makes the popup focusable, so it takes key input while shown.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onPopWindowClosed();
                }
            }
        });
        view.findViewById(R.id.gift_show_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Cleared even when the popup had already closed, so a later dismiss does nothing.
        popup = null;
    }
}
