/*
 * Turns a pick in the level chooser into a request that sets the guard for the activity's jid at
 * level 3 or 2. Other positions do nothing.
 */
package com.elvavan.cnmeach.module.protect;

import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

class ProtectLevelChoiceListener implements ItemSelectListener {

	private final ProtectInfoActivity activity;

	ProtectLevelChoiceListener(ProtectInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		// The first choice maps to level 3, the second to level 2
		switch (position) {
		case 0:
			ProtectInfoActivity.setProtectLevel(activity, 3, activity.jid);
			break;
		case 1:
			ProtectInfoActivity.setProtectLevel(activity, 2, activity.jid);
			break;
		default:
			break;
		}
	}

}
