/*
 * Passes a picked item's index to the activity's onChoiceSelected, unless the picked label equals
 * the localized cancel string, in which case nothing happens.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

class ThrowBallChoiceListener implements ItemSelectListener {
	final NewThrowBallIndexActivity1 activity;
	final String[] choices;

	ThrowBallChoiceListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1,
			String[] choices) {
		activity = newThrowBallIndexActivity1;
		this.choices = choices;
	}

	@Override
	public void onItemSelected(int index) {
		// index must lie within choices, or the array access throws before any comparison.
		if (!choices[index]
				.equals(activity.getString(R.string.string_cancel))) {
			activity.onChoiceSelected(index);
		}
	}
}
