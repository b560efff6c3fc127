/*
 * A horizontal row of two inflated slots of equal width. Callers store data with setItem and
 * setPosition and the slots change only when refresh runs, while reset empties and hides both at
 * once. callback and rooms are kept as given.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.common.view.gift.GiftPopWindow;

import net.dalrira.ShowMainZoneItemInfo;

import java.util.ArrayList;

/**
 * One row of the show rooms grid: two slots, each with the room's picture, name and host. setItem
 * fills a slot (null leaves it empty), refresh shows what was set, reset empties both.
 */
public class ShowRecItemView extends LinearLayout {
    final GiftPopWindow.GiftSelectCallback callback;
    final ArrayList<ShowMainZoneItemInfo> rooms;
    private final ShowMainZoneItemInfo[] items = new ShowMainZoneItemInfo[2];
    /**
     * -1 marks a slot without a position; reset restores it.
     */
    private final int[] positions = { -1, -1 };
    private final View[] slots = new View[2];

    public ShowRecItemView(Context context, GiftPopWindow.GiftSelectCallback callback, ArrayList<ShowMainZoneItemInfo> rooms) {
        super(context);
        this.callback = callback;
        this.rooms = rooms;
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 2; i++) {
            slots[i] = inflate(context, R.layout.show_rec_item, null);
            // Width 0 with weight 1 splits the row evenly between the two slots.
            addView(slots[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setItem(int slot, ShowMainZoneItemInfo item) {
        // Only stored; nothing shows until refresh. A slot index other than 0 or 1 throws.
        items[slot] = item;
    }

    public void setPosition(int slot, int position) {
        positions[slot] = position;
    }

    public void reset() {
        for (int i = 0; i < 2; i++) {
            items[i] = null;
            positions[i] = -1;
            // INVISIBLE keeps the slot's space, so a lone item stays in its own half.
            slots[i].setVisibility(INVISIBLE);
        }
    }

    public void refresh() {
        for (int i = 0; i < 2; i++) {
            ShowMainZoneItemInfo item = items[i];
            // A null item hides the slot and leaves its old text and image in place.
            slots[i].setVisibility(item == null ? INVISIBLE : VISIBLE);
            if (item != null) {
                ((android.widget.TextView) slots[i].findViewById(R.id.show_rec_name)).setText(item.roomName);
                ((android.widget.TextView) slots[i].findViewById(R.id.show_rec_host)).setText(item.mcName);
                ((NetworkedCacheableImageView) slots[i].findViewById(R.id.show_rec_image)).loadImage(item.largeavatar);
            }
        }
    }
}
