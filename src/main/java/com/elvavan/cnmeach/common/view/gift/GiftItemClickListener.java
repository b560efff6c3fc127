/*
 * Updates a GiftPopWindow when a gift is tapped in its grid. It sets the page indicator, name,
 * selected index, the shared current gift, preview image, price icon and text, precious marker and
 * description, then redraws the grid. It writes straight into the window's package-visible fields
 * and the static GiftPopWindow.curSendGifts.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import net.dalrira.Gifts;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
    final GiftPopWindow window;
    final int totalCount;
    final Gifts gift;

    GiftItemClickListener(GiftPopWindow window, int totalCount, Gifts gift) {
        this.window = window;
        this.totalCount = totalCount;
        this.gift = gift;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is zero-based, so tapping position 2 with totalCount 10 shows "3/10".
        window.pageIndicator = ((position + 1) + "/" + totalCount);
        window.pageIndicatorView.setText(window.pageIndicator);
        window.selectedGiftName = (window.gifts.get(position).getName());
        window.giftNameView.setText(window.selectedGiftName);
        window.selectedIndex = position;
        // The old current gift must be non-null. Its isSelect flag is cleared before the swap, so
        // only the new gift stays flagged when the grid redraws.
        GiftPopWindow.curSendGifts.isSelect = false;
        GiftPopWindow.curSendGifts = window.gifts.get(position);
        GiftPopWindow.curSendGifts.isSelect = true;
        window.selectedGiftImage.loadImageWithOptions(App.getBareFileId(GiftPopWindow.curSendGifts.getFileId()), false, 0,
                window.imageCacheKey, false, false, true);

        // The plain price icon is the default; it is replaced with the silver one when the money
        // type equals Gifts.MONEY_TYPE_YUANBAO.
        window.priceIconRes = R.drawable.gift_icon_price_mini;
        window.isYuanbao = Gifts.MONEY_TYPE_YUANBAO.equals(window.gifts.get(position).getMoneyType());
        if (window.isYuanbao) {
            window.priceIconRes = R.drawable.gift_icon_silver_mini;
        }
        window.setPriceIcon(window.priceIconRes, window.priceView, 1);
        window.priceView.setText(window.gifts.get(position).getPrice());
        if (!TextUtils.isEmpty(GiftPopWindow.curSendGifts.getPrecious())) {
            // Only the exact string "true" shows the precious icon; any other non-empty value
            // hides it.
            if (GiftPopWindow.curSendGifts.getPrecious().equals("true"))
                window.preciousIcon.setVisibility(View.VISIBLE);
            else
                window.preciousIcon.setVisibility(View.GONE);
        } else {
            window.preciousIcon.setVisibility(View.GONE);
        }

        Gifts curGift = App.dbUtil.loadCurGiftById(window.gifts.get(position).getId());

        // The description changes only when the gift exists in the local database and has a
        // non-empty desc2. Otherwise selectedDesc keeps the previous gift's text.
        if (curGift != null && !TextUtils.isEmpty(window.gifts.get(position).getDesc2())) {

            window.selectedDesc = (window.gifts.get(position).getDesc2());

        }
        window.descView.setText(window.selectedDesc);

        ((BaseAdapter) window.gridView.getAdapter()).notifyDataSetChanged();
    }

}
