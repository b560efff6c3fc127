/*
 * Click handler for the row's title image: it reads the title drawable id from the view's tag and
 * opens the matching play page.
 */
package com.elvavan.cnmeach.common.view.mingren;

import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.WebViewManager;

class TitleClickListener implements View.OnClickListener {

	final CommonMingRenItem item;

	TitleClickListener(CommonMingRenItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The Integer tag is set by bindTitleClick for the three known drawables, the only case
		// where this listener is attached. Each maps to its own page key string, and any other id
		// does nothing.
		switch ((Integer) v.getTag()) {
		case R.drawable.celebrity_title_mingren:
			WebViewManager.getInstance().gotoPlayMeachActivity("duimianmingren");
			 break;
		case R.drawable.celebrity_title_chaoji:
			WebViewManager.getInstance().gotoPlayMeachActivity("chaojimingren");
			 break;
		case R.drawable.celebrity_title_zhizun:
			WebViewManager.getInstance().gotoPlayMeachActivity("zhizunmingren");
			 break;
		}
	}

}
