/*
 * Handles changes on the wheel indexed into valueList. Unless the secret entry is chosen, it takes
 * selectedValue at the new index and redisplays the text.
 */
package com.elvavan.cnmeach.module.personalinfo;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.callback.WheelChangedListener;
import com.elvavan.cnmeach.common.view.WheelView;

class ValueWheelListener implements WheelChangedListener {
	final EditPersonalInfoActivity activity;

	ValueWheelListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!activity.firstValue.equals(activity.getString(R.string.string_secret))) {
			// newValue indexes valueList, which FirstWheelListener refills alongside the wheel's
			// adapter. While secret is chosen the wheel is locked, and changes are ignored here.
			activity.selectedValue = activity.valueList.get(newValue);
			if (activity.editType.equals("weight") && activity.firstValue.equals("0")) {
				activity.displayText = activity.selectedValue + activity.selectedUnit;
			} else {
				activity.displayText = activity.firstValue + activity.selectedValue + activity.selectedUnit;
			}
			activity.displayView.setText(activity.displayText);
		}
	}
}
