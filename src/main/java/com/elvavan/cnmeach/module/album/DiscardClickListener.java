/*
 * Click handler for the crop screen's discard button. It sets RESULT_CANCELED so the caller gets
 * no crop, then finishes CropImage.
 */
package com.elvavan.cnmeach.module.album;

import android.app.Activity;
import android.view.View;

/** The crop screen's discard button: leaves without a result. */
class DiscardClickListener implements View.OnClickListener {
	final CropImage activity;

	DiscardClickListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
