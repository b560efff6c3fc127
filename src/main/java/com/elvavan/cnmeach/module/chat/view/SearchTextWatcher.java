/*
 * Reacts to every edit of the favorites search box. Non-blank text shows a clear icon and starts a
 * search. Blank text removes the icon and restores the full list.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.cnmeach.R;

class SearchTextWatcher implements TextWatcher {
	final ChatFriendItemLayout owner;

	SearchTextWatcher(ChatFriendItemLayout chatFriendItemLayout) {
		this.owner = chatFriendItemLayout;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String edittext_input = owner.searchEdit.getText().toString();
		if (edittext_input.trim().length() != 0) {
			Drawable clear_drawable = owner.getResources().getDrawable(
					R.drawable.ssetting_search_delete);
			// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
			// minimum size first.
			clear_drawable.setBounds(0, 0,
					clear_drawable.getMinimumWidth(),
					clear_drawable.getMinimumHeight());
			owner.searchEdit.setCompoundDrawables(
					null, null, clear_drawable, null);
			// The untrimmed text is searched, so input " ab" searches for " ab"; each keystroke
			// starts a new search.
			owner.searchFavorites(edittext_input);
		} else {
			owner.searchEdit.setCompoundDrawables(null, null, null,
					null);// 当EditText内容为空时清除删除按钮
			owner.showFavoriteList();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
