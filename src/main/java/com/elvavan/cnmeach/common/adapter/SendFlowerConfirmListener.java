/*
 * Confirmation callback holding one adapter and one flower info. On confirm it shows the shared
 * loading indicator and refreshes the flower popup. Then, only when the app reports a network
 * connection, it sends the held flower through the adapter. Unlike the click path, no 2000 ms
 * throttle is applied here.
 */
package com.elvavan.cnmeach.common.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.view.gift.BuyLuckPopWindow;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

import net.dalrira.PlazaSendFlowerInfo;

class SendFlowerConfirmListener implements ConfirmListener {
	final PlazaSendFlowerInfo info;
	final PlazaSendFlowerAdapter adapter;

	SendFlowerConfirmListener(PlazaSendFlowerAdapter plazaSendFlowerAdapter,
			PlazaSendFlowerInfo info) {
		this.adapter = plazaSendFlowerAdapter;
		this.info = info;
	}

	@Override
	public void onConfirm() {
		BuyLuckPopWindow.loading.setVisibility(View.VISIBLE);
		PlazaFragment.flowerPopupWindow.update();
		if (App.isNetWorkAviable) {
			adapter.sendFlower(info);
		}
	}

}
