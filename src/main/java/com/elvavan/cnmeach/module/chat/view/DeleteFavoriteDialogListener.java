/*
 * Carries out a confirmed favorite deletion. When App.isSendDataEnable allows it, it records an
 * analytics event and takes the selected user's jid from whichever list is showing. It then
 * removes that user locally, refreshes the adapter and broadcasts a delete request. The
 * confirmation dialog closes either way.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.UmengUtils;

class DeleteFavoriteDialogListener implements ConfirmListener {
	final ChatFriendItemLayout owner;

	DeleteFavoriteDialogListener(ChatFriendItemLayout view) {
		this.owner = view;
	}

	@Override
	public void onConfirm() {
		if (App.isSendDataEnable()){
			UmengUtils.buildArgMap(owner.mActivity, "DELETE_FAVORITE",
					new String[] { "动作" }, new String[] { "我的收藏界面" });

            Intent it = new Intent(
                    Events.ACTION_REQUEST_DELETE_USER_FROM_MY_FAVORITE_LIST);
            if (owner.searchEdit.getText().toString().trim()
                    .length() != 0) {
                // The jid is read before the entry is removed; in the reverse order, the next user
                // would shift into selectedIndex and their jid would be sent.
                it.putExtra("jid", owner.searchResults
                        .get(owner.selectedIndex).getJid());
                owner.searchResults.remove(owner.selectedIndex);
            } else {
                it.putExtra("jid", owner.favorites
                        .get(owner.selectedIndex).getJid());
                owner.favorites.remove(owner.selectedIndex);
            }

            owner.favoriteAdapter.notifyDataSetChanged();
            owner.mActivity.sendBroadcast(it);
        }
        owner.deleteConfirmDialog.dismissDialog();
    }
}
