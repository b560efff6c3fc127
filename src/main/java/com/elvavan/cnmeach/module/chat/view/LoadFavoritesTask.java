/*
 * Loads the owner's favorite counts and one page of favorites at owner.myoffset, sorted by
 * popularity when isOrderByHot is set, and replaces owner.favorites rather than appending.
 * Afterwards, if the page is empty and friends have not been checked, it requests them through
 * ChatStatusManager. It then shows the list, refreshes the counts and scrolls to the top once when
 * asked.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.elvavan.cnmeach.module.chat.ChatStatusManager;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

class LoadFavoritesTask extends AsyncTask<String, String, String> {
	final ChatFriendItemLayout owner;

	LoadFavoritesTask(ChatFriendItemLayout view) {
		this.owner = view;
	}

	@Override
	protected void onPreExecute() {
		owner.mActivity.dismissLoadingProgress();

	}

	@Override
	protected String doInBackground(String... params) {
		owner.favoriteForMyCount = App.dbUtil.getFavotiteForMyCount();
		owner.favoriteHistoryCount = App.dbUtil.getFavotiteHistoryCount();
		owner.favoriteToMyCount = App.dbUtil.getFavotiteToMyCount2();
		owner.myFavoritesCount = App.dbUtil.getMyFavoritesCount2();
		ArrayList<User> datas = owner.isOrderByHot ? App.dbUtil
				.getAllFavoriteForMyListByHot(owner.myoffset)
				: App.dbUtil.getAllFavoriteForMyList(owner.myoffset);
				owner.favorites = datas;
		return null;
	}

	@Override
	protected void onPostExecute(String result) {

		if (owner.favorites.size() == 0) {
			if (!AccountManager.isCheckUserFriends()) {
				ChatStatusManager.getInstance().requestUserFriends();
			}
		}

		owner.mActivity.dismissLoadingProgress();

		owner.showFavoriteList();
		owner.refreshCountViews();
		// isGotoFirstRequest is consumed here, so only the first load after it is set scrolls to
		// position 0.
		if (owner.isGotoFirstRequest) {
			owner.isGotoFirstRequest = false;
			owner.favoriteListView.setSelection(0);
		}

	}
}
