/*
 * Moves a guide to its next page when the root layout is tapped, using the activity's shared
 * pageIndex. It finishes the activity when there is no list, only one page, or no page left.
 */
package com.elvavan.cnmeach.common;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.GuidePage.GuideConfig;
import com.elvavan.cnmeach.common.GuidePage.GuideList;

class GuideNextListener implements OnClickListener{

	final GuidePage page;
	final GuideList list;

	GuideNextListener(GuidePage page, GuideList list) {
		this.page = page;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		if (list == null || list.guideList == null || list.guideList.size() == 1) {
			page.finish();
		} else {
			// 切换到下一页指引
			((ViewGroup) page.findViewById(R.id.root)).removeAllViews();
			page.pageIndex++;
			// Example: with three pages and pageIndex at 2, the increment gives 3, which fails the
			// bound, so the activity finishes.
			if (page.pageIndex < list.guideList.size()) {
				GuideConfig guideConfig = list.guideList.get(page.pageIndex );
				page.showGuide(guideConfig);
			} else {
				page.finish();
			}
		}
	}

}
