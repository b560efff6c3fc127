/*
 * Reads the four favorite-related counts from the database into the owner's fields in the
 * background, then hides the loading progress and redraws the owner's count views.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.image.AsyncTask;

class FavoriteCountLoadTask extends AsyncTask<String, String, String> {
	final ChatFriendItemLayout owner;

	FavoriteCountLoadTask(ChatFriendItemLayout itemlayout) {
		this.owner = itemlayout;
	}

	@Override
	protected void onPreExecute() {
		owner.mActivity.dismissLoadingProgress();

	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// An IllegalStateException stops the reads where it occurs; counts not yet read keep
			// their previous values, and the post step still runs.
			owner.favoriteForMyCount = App.dbUtil.getFavotiteForMyCount();
			owner.favoriteHistoryCount = App.dbUtil.getFavotiteHistoryCount();
			owner.favoriteToMyCount = App.dbUtil.getFavotiteToMyCount2();
			owner.myFavoritesCount = App.dbUtil.getMyFavoritesCount2();
		} catch (IllegalStateException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		owner.mActivity.dismissLoadingProgress();
		owner.refreshCountViews();
	}
}
