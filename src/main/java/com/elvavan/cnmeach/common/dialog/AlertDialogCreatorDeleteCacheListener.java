/*
 * Handles a click on a cache item view. The view's tag must hold a CacheItem, which goes to the
 * creator's delete-cache listener if one is set. The creator's dialog is dismissed either way.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

import net.dalrira.CacheItem;

class AlertDialogCreatorDeleteCacheListener implements View.OnClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorDeleteCacheListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onClick(View v) {
		if (creator.deleteCacheListener != null) {
			CacheItem gift = (CacheItem) v.getTag();
			creator.deleteCacheListener.onClick(gift);
		}
		creator.dialog.dismiss();
	}
}
