/*
 * Passes a picked smiley resource id to the owner's activity through setIntroSmileGIFResID, only
 * when inherited pagetype equals 2.
 */
package com.elvavan.cnmeach.module.personalinfo;

import com.elvavan.cnmeach.common.util.SmileCallBack;

class IntroSmileCallBack extends SmileCallBack {
	final UiDialog owner;

	IntroSmileCallBack(UiDialog owner) {
		this.owner = owner;
	}

	@Override
	public void getSmileID(int resId) {
		switch (pagetype) {
		case 2:
			owner.activity.setIntroSmileGIFResID(resId);
			break;
		}
	}
}
