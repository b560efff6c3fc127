/*
 * Builds the gift popup from its layout, wires its widgets to listener objects, and preselects a
 * gift by simulating a grid tap. The chosen gift lives in the static curSendGifts, which the
 * confirm path reads. With no sworn receivers the gift goes straight to sendSwornGift; otherwise a
 * second, centred popup lists up to three receivers' nicknames first. Sending tells the send
 * callback and the listener, then dismisses, and the dismiss in turn reports the close to the
 * listener. Construction shows nothing: show must be called with an anchor view.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.gift.GiftSendHelper;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.Fellow;
import net.dalrira.Gifts;

/**
 * The gift-sending popup: a grid of gifts, the chosen one's picture, name, price, description and
 * precious mark, the broadcast option, and send / cancel. With sworn receivers the send first asks
 * which of them gets the gift (App.swornGiftReceiverJid). The send goes to the GiftSendCallback;
 * the listener hears when the popup closes.
 */
public class GiftPopWindow {

    /** Told of the gift chosen in a gift list. */
    public interface GiftSelectCallback {
        void onGiftSelected(Gifts gift);
    }

    /** Told to send the gift chosen in a gift list. */
    public interface SendGiftCallback {
        void onSendGift(Gifts gift);
    }

    /** Told of the popup's send button and of its closing. */
    public interface GiftPopWindowListener {
        void onSendGiftButtonClickCallback(Gifts gift, boolean isNotice, boolean isAnonymous);

        void onPopWindowClosed();
    }

    /** The gift chosen in the popup shown last. */
    public static Gifts curSendGifts = new Gifts();

    final Context context;
    final List<Gifts> gifts;
    final GiftPopWindowListener listener;
    final GiftSendHelper.GiftSendCallback sendCallback;
    final ArrayList<Fellow> swornReceivers;
    final PopupWindow popup;
    final PopupController popupController = new PopupController();
    /**
     * Every grid cell uses this string as both its cache key and its recycle tag.
     */
    final String imageCacheKey = "GiftPopWindow";

    String pageIndicator;
    String selectedGiftName;
    String selectedDesc;
    /**
     * The grid position the adapter draws as selected; it starts at 0.
     */
    int selectedIndex;
    int priceIconRes = R.drawable.gift_icon_price_mini;
    boolean isYuanbao;
    /**
     * Cleared each time the receiver dialog opens.
     */
    boolean swornReceiverChosen;
    TextView pageIndicatorView;
    TextView giftNameView;
    TextView descView;
    TextView priceView;
    View preciousIcon;
    NetworkedCacheableImageView selectedGiftImage;
    GridView gridView;
    CheckBox noticeBox;
    View swornReceiver1View, swornReceiver2View, swornReceiver3View, swornReceiver4View, swornReceiver5View;

    public GiftPopWindow(Context context, List<Gifts> gifts, int selected, GiftPopWindowListener listener,
            GiftSendHelper.GiftSendCallback sendCallback, List<Fellow> swornReceivers, String content) {
        this.context = context;
        this.gifts = gifts;
        this.listener = listener;
        this.sendCallback = sendCallback;
        // The copy keeps later changes to the caller's list out of this popup. Null becomes an
        // empty list, which means the gift is sent without asking for a receiver.
        this.swornReceivers = swornReceivers == null ? new ArrayList<Fellow>() : new ArrayList<Fellow>(swornReceivers);
        View view = View.inflate(context, R.layout.gift_pop_window, null);
        ((TextView) view.findViewById(R.id.gift_pop_content)).setText(content);
        pageIndicatorView = (TextView) view.findViewById(R.id.gift_pop_indicator);
        giftNameView = (TextView) view.findViewById(R.id.gift_pop_name);
        descView = (TextView) view.findViewById(R.id.gift_pop_desc);
        priceView = (TextView) view.findViewById(R.id.gift_pop_price);
        preciousIcon = view.findViewById(R.id.gift_pop_precious);
        selectedGiftImage = (NetworkedCacheableImageView) view.findViewById(R.id.gift_pop_image);
        noticeBox = (CheckBox) view.findViewById(R.id.gift_pop_notice);
        noticeBox.setOnCheckedChangeListener(new GiftCheckedChangeListener(this));
        gridView = (GridView) view.findViewById(R.id.gift_pop_grid);
        gridView.setAdapter(new GiftGridAdapter());
        view.findViewById(R.id.gift_pop_cancel).setOnClickListener(new GiftPopWindowCancelListener(this));
        view.findViewById(R.id.gift_pop_confirm).setOnClickListener(new GiftPopWindowConfirmListener(this));
        // Focusable, full width, and as tall as its content.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Runs on every dismissal, including the one sendSwornGift makes after sending, so the
        // listener always hears of the close.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (GiftPopWindow.this.listener != null) {
                    GiftPopWindow.this.listener.onPopWindowClosed();
                }
            }
        });
        if (!gifts.isEmpty()) {
            // An out-of-range selection falls back to the first gift; for example, selected 7 with
            // 5 gifts picks index 0.
            int index = selected >= 0 && selected < gifts.size() ? selected : 0;
            curSendGifts = gifts.get(index);
            gridView.setOnItemClickListener(new GiftItemClickListener(this, gifts.size(), curSendGifts));
            // Simulates a tap on the chosen cell, so the item click listener set just above
            // handles the preselection exactly as it would a real tap. The listener must be set
            // before this call.
            gridView.performItemClick(null, index, index);
        } else {
            curSendGifts = new Gifts();
        }
    }

    public void show(View root) {
        // Anchored to the bottom of root's window with no offset.
        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** Puts the price icon on the given side of the text view (0 left, 1 right). */
    void setPriceIcon(int iconRes, TextView view, int side) {
        Drawable icon = context.getResources().getDrawable(iconRes);
        // setCompoundDrawables uses the drawable's bounds as given, so without setting them the
        // icon would draw at zero size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // Any side other than 0 or 1 clears all compound drawables.
        view.setCompoundDrawables(side == 0 ? icon : null, null, side == 1 ? icon : null, null);
    }

    /** Hands the gift to the send callback, as sent to the chosen sworn receiver or not. */
    void sendSwornGift(Gifts gift, boolean isAnonymous) {
        if (sendCallback != null) {
            // The broadcast flag is read from the check box at send time, not at selection time.
            sendCallback.onSendGiftButtonClickCallback(gift, noticeBox.isChecked(), isAnonymous);
        }
        // When the listener is the very same object as the send callback it is skipped, so one
        // object is not told twice.
        if (listener != null && listener != sendCallback) {
            listener.onSendGiftButtonClickCallback(gift, noticeBox.isChecked(), isAnonymous);
        }
        // The dismiss runs the dismiss listener, so onPopWindowClosed follows every send.
        dismiss();
    }

    /** Asks which sworn receiver gets the gift. */
    void chooseSwornReceiver() {
        View view = View.inflate(context, R.layout.gift_sworn_receivers, null);
        PopupWindow dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        swornReceiverChosen = false;
        swornReceiver1View = view.findViewById(R.id.gift_sworn_mark1);
        swornReceiver2View = view.findViewById(R.id.gift_sworn_mark2);
        swornReceiver3View = view.findViewById(R.id.gift_sworn_mark3);
        swornReceiver4View = view.findViewById(R.id.gift_sworn_mark4);
        swornReceiver5View = view.findViewById(R.id.gift_sworn_mark5);
        int[] names = { R.id.gift_sworn_name1, R.id.gift_sworn_name2, R.id.gift_sworn_name3 };
        View.OnClickListener[] clicks = { new SwornFirstReceiverClickListener(this, swornReceivers),
                new SwornSecondReceiverClickListener(this, swornReceivers),
                new SwornThirdReceiverClickListener(this, swornReceivers) };
        // At most three names are filled; receivers past the third are not offered, and name views
        // without a receiver keep their layout visibility.
        for (int i = 0; i < names.length && i < swornReceivers.size(); i++) {
            TextView name = (TextView) view.findViewById(names[i]);
            name.setText(swornReceivers.get(i).getNick());
            name.setVisibility(View.VISIBLE);
            name.setOnClickListener(clicks[i]);
        }
        view.findViewById(R.id.gift_sworn_send).setOnClickListener(
                new GiftSwornSendListener(this, context.getString(R.string.shop_choose_user), dialog));
        // Centred over the gift popup's content view, which stays open underneath.
        dialog.showAtLocation(popup.getContentView(), Gravity.CENTER, 0, 0);
    }

    /** The popup's two buttons. */
    class PopupController {
        void cancel() {
            dismiss();
        }

        void confirm() {
            // No chosen gift id, as when the gift list was empty, makes confirm do nothing.
            if (TextUtils.isEmpty(curSendGifts.getId())) {
                return;
            }
            // Without sworn receivers the gift goes out at once and not anonymously.
            if (swornReceivers.isEmpty()) {
                sendSwornGift(curSendGifts, false);
            } else {
                chooseSwornReceiver();
            }
        }
    }

    /** The gifts, the chosen one marked. */
    private class GiftGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is a GiftItemView; anything else gets a fresh
            // cell.
            GiftItemView item = convertView instanceof GiftItemView ? (GiftItemView) convertView
                    : new GiftItemView(context, imageCacheKey);
            item.setRecycleTag(imageCacheKey);
            item.setImageUrl(gifts.get(position).getFileId());
            // Only the cell at selectedIndex is drawn as selected.
            item.setSelectedState(position == selectedIndex);
            return item;
        }
    }
}
