/*
 * Handles the phrase page's buttons. btn_custom opens InputActivity in custom-words mode; any
 * other clicked view closes the page with RESULT_CANCELED.
 */
package com.elvavan.cnmeach.module.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.InputActivity;

/** Back closes the page with no word; the custom button opens the editor for a new phrase. */
class AlwaysUseWordClickListener implements View.OnClickListener {
	final AlwaysUseWord activity;

	AlwaysUseWordClickListener(AlwaysUseWord activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_custom) {
			Intent intent = new Intent(activity, InputActivity.class);
			// EDIT_CUSTOM_WORDS selects what InputActivity edits.
			intent.putExtra("editType", InputActivity.EDIT_CUSTOM_WORDS);
			activity.startMyActivity(intent);
		} else {
			// Every view other than btn_custom lands here, so ChatMain gets no word.
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
