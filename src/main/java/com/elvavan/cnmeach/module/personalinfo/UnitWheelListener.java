/*
 * Handles changes on the wheel whose index selects from units. Unless the first value is the
 * secret entry, it stores units[newValue] as selectedUnit and rebuilds displayText with the other
 * wheel listeners' rule.
 */
package com.elvavan.cnmeach.module.personalinfo;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.callback.WheelChangedListener;
import com.elvavan.cnmeach.common.view.WheelView;

class UnitWheelListener implements WheelChangedListener {
	final EditPersonalInfoActivity activity;

	UnitWheelListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!activity.firstValue.equals(activity.getString(R.string.string_secret))) {
			activity.selectedUnit = activity.units[newValue];
			// Weight with first value "0" leaves the first value out of the text.
			if (activity.editType.equals("weight") && activity.firstValue.equals("0")) {
				activity.displayText = activity.selectedValue + activity.selectedUnit;
			} else {
				activity.displayText = activity.firstValue + activity.selectedValue + activity.selectedUnit;
			}
			activity.displayView.setText(activity.displayText);
		}
	}
}
