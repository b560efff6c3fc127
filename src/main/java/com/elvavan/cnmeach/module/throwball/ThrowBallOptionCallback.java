/*
 * Forwards the index chosen in an item picker straight to the activity's onOptionSelected, with no
 * check or change.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

class ThrowBallOptionCallback implements ItemSelectListener {
	final NewThrowBallIndexActivity1 activity;

	ThrowBallOptionCallback(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
		activity = newThrowBallIndexActivity1;
	}

	@Override
	public void onItemSelected(int index) {
		activity.onOptionSelected(index);
	}
}
