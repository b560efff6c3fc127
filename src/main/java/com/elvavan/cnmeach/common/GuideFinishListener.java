/*
 * Closes the guide activity on a tap, whatever page of a multi-page guide is showing.
 */
package com.elvavan.cnmeach.common;

import android.view.View;
import android.view.View.OnClickListener;

class GuideFinishListener implements OnClickListener {

	final GuidePage page;

	GuideFinishListener(GuidePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View arg0) {
		page.finish();

	}

}
