/*
 * Keeps a GiftPopWindow's details in step with its paged gift view. When the page settles on a
 * gift it updates the indicator, name, selected index, current gift, price icon and text, precious
 * marker and description. The scroll start and stop callbacks take no action.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.text.TextUtils;
import android.view.View;

import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import net.dalrira.Gifts;

class GiftPageChangeListener implements PagedView.OnPageChangeListener {
    final GiftPopWindow window;
    final int totalCount;
    final Gifts gift;

    GiftPageChangeListener(GiftPopWindow window, int totalCount, Gifts gift) {
        this.window = window;
        this.totalCount = totalCount;
        this.gift = gift;
    }

    @Override
    public void onScrollStarted(PagedView pagedView) {

    }

    @Override
    public void onScrollStopped(PagedView pagedView) {

    }

    @Override
    public void onPageChanged(PagedView pagedView, int pageIndex, int index) {

        window.pageIndicator = ((index + 1) + "/" + totalCount);
        window.pageIndicatorView.setText(window.pageIndicator);
        window.selectedGiftName = (window.gifts.get(index).getName());
        window.giftNameView.setText(window.selectedGiftName);
        window.selectedIndex = index;
        // Unlike a grid tap, this swap leaves the isSelect flags untouched, does not reload the
        // preview image and does not redraw the grid.
        GiftPopWindow.curSendGifts = window.gifts.get(index);

        window.priceIconRes = R.drawable.gift_icon_price_mini;
        window.isYuanbao = Gifts.MONEY_TYPE_YUANBAO.equals(window.gifts.get(index).getMoneyType());
        if (window.isYuanbao) {
            window.priceIconRes = R.drawable.gift_icon_silver_mini;
        }
        window.setPriceIcon(window.priceIconRes, window.priceView, 1);

        window.priceView.setText(window.gifts.get(index).getPrice());
        // Only the exact string "true" shows the precious icon.
        if (!TextUtils.isEmpty(GiftPopWindow.curSendGifts.getPrecious())) {
            if (GiftPopWindow.curSendGifts.getPrecious().equals("true"))
                window.preciousIcon.setVisibility(View.VISIBLE);
            else
                window.preciousIcon.setVisibility(View.GONE);
        } else {
            window.preciousIcon.setVisibility(View.GONE);
        }

        Gifts curGift = App.dbUtil.loadCurGiftById(window.gifts.get(index).getId());

        // Without a local database record or a non-empty desc2, the previous description stays on
        // screen.
        if (curGift != null && !TextUtils.isEmpty(window.gifts.get(index).getDesc2())) {

            window.selectedDesc = (window.gifts.get(index).getDesc2());

        }
        window.descView.setText(window.selectedDesc);
    }
}
