/*
 * Click handler for a send-flower button. It reads the PlazaSendFlowerInfo stored as the clicked
 * view's tag. When free sends remain, it sends the flower at once through PlazaSendFlowerAdapter.
 * Otherwise it asks that adapter to show a confirmation dialog. The adapter's lastClick field is
 * read and written here to throttle repeated taps.
 */
package com.elvavan.cnmeach.common.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.view.gift.BuyLuckPopWindow;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

import net.dalrira.PlazaSendFlowerInfo;

class SendFlowerClickListener implements View.OnClickListener {
	final PlazaSendFlowerAdapter adapter;

	SendFlowerClickListener(PlazaSendFlowerAdapter plazaSendFlowerAdapter) {
		this.adapter = plazaSendFlowerAdapter;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must hold a PlazaSendFlowerInfo. Another type throws ClassCastException,
		// and a null tag throws NullPointerException at getFreeCount.
		PlazaSendFlowerInfo info = (PlazaSendFlowerInfo) v
				.getTag();

		if (info.getFreeCount() > 0) {
			BuyLuckPopWindow.loading.setVisibility(View.VISIBLE);
			PlazaFragment.flowerPopupWindow.update();
			if (App.isNetWorkAviable) {

				// A tap within 2000 ms of the last send is ignored. For example, lastClick 10000
				// and a tap at 11500 give 1500, so nothing is sent. lastClick only moves when a
				// send actually happens.
				if (System.currentTimeMillis() - adapter.lastClick > 2000) {
					adapter.sendFlower(info);
					adapter.lastClick = System.currentTimeMillis();
				}
			}

		} else {
			adapter.showConfirmSendFlowerDialog(info, adapter.context);
		}

	}

}
