/*
 * Searches the owner's favorites for a keyword. Before the search it shows progress and hides the
 * paging footer. The background step stores the matches in owner.searchResults, and afterwards the
 * adapter shows them.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

class SearchFavoriteTask extends AsyncTask<String, String, String> {
	final ChatFriendItemLayout owner;
	final String keyword;

	SearchFavoriteTask(ChatFriendItemLayout view, String key) {
		this.owner = view;
		this.keyword = key;
	}

	@Override
	protected void onPreExecute() {
		owner.mActivity.showLoadingProgress();
		owner.moreLayout.setVisibility(View.GONE);

	}

	@Override
	protected String doInBackground(String... params) {
		ArrayList<User> datas = App.dbUtil
				.SearchFavoriteForMyList(keyword);
		owner.searchResults = datas;
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		owner.mActivity.dismissLoadingProgress();
		// Only a non-empty result changes visibility; with zero matches the adapter gets an empty
		// list, while the list and the prompt keep their current state.
		if (owner.searchResults.size() > 0) {
			owner.favoriteListView.setVisibility(View.VISIBLE);
			owner.noFavoritePrompt.setVisibility(View.GONE);
		}
		owner.favoriteAdapter.setData(owner.searchResults);
	}
}
