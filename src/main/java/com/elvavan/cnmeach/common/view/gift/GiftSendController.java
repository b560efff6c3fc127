/*
 * Lays out four equal-width GiftItemView slots that share one click listener. setGift fills a slot
 * and records its gift in rowGifts, so a tap can be resolved either from the slot's tag or from
 * its index. handleGiftClick builds a confirm dialog whose send button leads on to sendGift with
 * the row's gifts. The setters set the send target and must run before the row is tapped.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.PopupHelper;

import java.util.ArrayList;

import net.dalrira.Gifts;

/**
 * One row of a gift list: four gifts side by side. A tap on a gift asks to confirm, then sends it:
 * to the SendGiftCallback when one is set, else to the row's jid through the service
 * (Events.ACTION_REQUEST_GIVE_GIFT_TO_USER).
 */
public class GiftSendController extends LinearLayout {

    final BaseActivity activity;
    final String recycleTag;
    final PopupHelper.PopupHolder.DismissCallback dismissCallback;
    /** Taps carry the slot's position (true) or its gift (false) in the view's tag. */
    boolean selectByPosition;
    /**
     * slots and rowGifts are parallel arrays: index i of one matches index i of the other.
     */
    private final GiftItemView[] slots = new GiftItemView[4];
    private final Gifts[] rowGifts = new Gifts[4];
    private GiftPopWindow.SendGiftCallback callback;
    private String jid;
    private boolean sendFromReceive;
    private boolean myGift;
    private boolean firstPage;
    private BitmapDrawable[] drawables;

    public GiftSendController(BaseActivity activity, boolean selectByPosition, String recycleTag,
            PopupHelper.PopupHolder.DismissCallback dismissCallback) {
        super(activity);
        this.activity = activity;
        this.selectByPosition = selectByPosition;
        this.recycleTag = recycleTag;
        this.dismissCallback = dismissCallback;
        // One listener serves all four slots; each slot's tag tells them apart.
        GiftItemTagClickListener click = new GiftItemTagClickListener(this);
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new GiftItemView(activity, recycleTag);
            slots[i].setRecycleTag(recycleTag);
            slots[i].setOnClickListener(click);
            // Width 0 with weight 1 splits the row's width evenly among the four slots.
            addView(slots[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setBitmapDrawable(BitmapDrawable limit, BitmapDrawable hot, BitmapDrawable celebrity,
            BitmapDrawable background, BitmapDrawable background2) {
        drawables = new BitmapDrawable[] { limit, hot, celebrity, background, background2 };
    }

    public void setSendFromReceive(boolean sendFromReceive) {
        this.sendFromReceive = sendFromReceive;
    }

    public void setCallback(GiftPopWindow.SendGiftCallback callback) {
        this.callback = callback;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setMyGift(boolean myGift) {
        this.myGift = myGift;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    /** Shows the gift in the slot (0 to 3); null empties it. */
    public void setGift(int slot, Gifts gift) {
        // slot must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        rowGifts[slot] = gift;
        slots[slot].setImageUrl(gift == null ? null : gift.getFileId());
        slots[slot].setSelectedState(false);
        // The tag is either the slot index as an Integer or the Gifts object, as selectByPosition
        // decides.
        slots[slot].setTag(selectByPosition ? (Object) slot : gift);
        // INVISIBLE rather than GONE keeps an empty slot's width, so the remaining gifts stay in
        // their columns.
        slots[slot].setVisibility(gift == null ? INVISIBLE : VISIBLE);
    }

    public void clearGifts() {
        for (int i = 0; i < slots.length; i++) {
            setGift(i, null);
        }
    }

    /** A tapped gift (or slot position): asks to confirm sending it. */
    void handleGiftClick(Gifts gift, int position) {
        // A position tap arrives with no gift, so the gift is looked up by slot. An out-of-range
        // position leaves it null, and then nothing happens.
        if (gift == null && position >= 0 && position < rowGifts.length) {
            gift = rowGifts[position];
        }
        // One's own gifts are never offered for sending.
        if (gift == null || myGift) {
            return;
        }
        // Collects the row's non-null gifts and passes the tapped gift's index in that compacted
        // list. For example, with gifts in slots 0 and 2, a tap on slot 2 passes index 1.
        ArrayList<Gifts> list = new ArrayList<Gifts>();
        for (Gifts g : rowGifts) {
            if (g != null) {
                list.add(g);
            }
        }
        AlertDialogUtil dialog = new AlertDialogUtil(activity, true, true, gift.getName(),
                activity.getString(R.string.shop_gift_confirm, gift.getName(), gift.getPrice()));
        dialog.setLeftButtonName(activity.getString(R.string.shop_send_gift));
        dialog.setLeftKeyListener(new GiftConfirmDialogListener(this, dialog, gift, list, list.indexOf(gift)));
        dialog.setRightButtonName(activity.getString(R.string.shop_close));
        dialog.setRightKeyListener(new DialogDismissListener(this, dialog));
        dialog.showDialog();
    }

    /** Sends the gift at position of list. */
    void sendGift(Gifts gift, ArrayList<Gifts> list, int position) {
        // A set callback takes the whole send, and the jid and broadcast path is skipped.
        if (callback != null) {
            callback.onSendGift(gift);
            return;
        }
        // With neither a callback nor a jid, the send is dropped without notice.
        if (jid == null) {
            return;
        }
        Intent give = new Intent(Events.ACTION_REQUEST_GIVE_GIFT_TO_USER);
        give.putExtra("id", gift.getId());
        give.putExtra("jid", jid);
        activity.sendBroadcast(give);
        activity.showLoadingProgress();
    }
}
