/*
 * One listener serves the title-bar button and the packages row. It flips subscribeNoticeList
 * between VISIBLE and GONE.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.view.View;

import com.elvavan.cnmeach.R;

/** The title bar's button and the packages row show or hide the packages to buy. */
class ClickListener implements View.OnClickListener {
	final SettingSubscribeNoticeActivity activity;

	ClickListener(SettingSubscribeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.setting_bar_subscribe_notice_button || v.getId() == R.id.recommend_sub_list) {
			View list = activity.subscribeNoticeList;
			// Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. GONE also frees
			// the list's space in the layout.
			list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}
}
