/*
 * Reacts to the wheel that picks from firstValues. It records the chosen first value, rebuilds the
 * value wheel's options for height or weight, and recomposes the display text. It writes shared
 * fields on EditPersonalInfoActivity: firstValue, valueList, valueIndex, selectedValue,
 * selectedUnit and displayText. ValueWheelListener and UnitWheelListener read these fields, so
 * they depend on the lists built here.
 */
package com.elvavan.cnmeach.module.personalinfo;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.adapter.BrithdayArrayWheelAdapter;
import com.elvavan.cnmeach.common.util.callback.WheelChangedListener;
import com.elvavan.cnmeach.common.view.WheelView;

import java.util.ArrayList;

class FirstWheelListener implements WheelChangedListener {
	final EditPersonalInfoActivity activity;

	FirstWheelListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.firstValue = activity.firstValues[newValue];

		// Choosing the secret entry snaps both other wheels to index 0 and locks them. The value
		// and unit stay fixed until a non-secret entry turns scrolling back on.
		if (activity.firstValue.equals(activity.getString(R.string.string_secret))) {
			activity.valueWheel.setCurrentItem(0);
			activity.unitWheel.setCurrentItem(0);
			activity.valueIndex = 0;
			activity.unitIndex = 0;
			activity.selectedValue = activity.valueList.get(activity.valueIndex);
			activity.selectedUnit = activity.units[activity.unitIndex];
			activity.valueWheel.setScrollable(false);
			activity.unitWheel.setScrollable(false);
		} else {
			activity.valueWheel.setScrollable(true);
			activity.unitWheel.setScrollable(true);
			ArrayList<String> valuelist = new ArrayList<String>();
			if (activity.editType.equals("height")) {
				// For height, first value "1" gives options 4 to 9 and "2" gives 0 to 2.
				if (activity.firstValue.equals("1")) {
					for (int i = 0; i < 6; i++) {
						valuelist.add(String.valueOf(i + 4));
					}
				} else if (activity.firstValue.equals("2")) {
					for (int i = 0; i < 3; i++) {
						valuelist.add(String.valueOf(i));
					}
				}
				activity.valueWheel.setAdapter(new BrithdayArrayWheelAdapter<String>(activity.changePositiveNum(valuelist)));
				// valueList keeps the raw strings rather than the changePositiveNum result,
				// because ValueWheelListener looks up selectedValue in it by wheel index.
				activity.valueList.clear();
				activity.valueList.addAll(valuelist);
				// The default is the middle option. For height "1", six options give index 3,
				// which selects "7". For height "2", three options give index 1, which selects
				// "1".
				activity.valueIndex = activity.valueList.size() / 2;
				activity.valueWheel.setCurrentItem(activity.valueIndex);
				activity.selectedValue = activity.valueList.get(activity.valueIndex);
			} else if (activity.editType.equals("weight")) {
				// For weight, "0" gives options 4 to 9 and "1" gives 0 to 5, six options each.
				if (activity.firstValue.equals("0")) {
					for (int i = 0; i < 6; i++) {
						valuelist.add(String.valueOf(i + 4));
					}
				} else if (activity.firstValue.equals("1")) {
					for (int i = 0; i < 6; i++) {
						valuelist.add(String.valueOf(i));
					}
				}
				activity.valueWheel.setAdapter(new BrithdayArrayWheelAdapter<String>(activity.changePositiveNum(valuelist)));
				activity.valueList.clear();
				activity.valueList.addAll(valuelist);
				activity.valueIndex = activity.valueList.size() / 2;
				activity.valueWheel.setCurrentItem(activity.valueIndex);
				activity.selectedValue = activity.valueList.get(activity.valueIndex);
			}
		}
		if (activity.firstValue.equals(activity.getString(R.string.string_secret))) {
			activity.displayText = activity.getString(R.string.string_secret);
		} else if (activity.editType.equals("weight") && activity.firstValue.equals("0")) {
			activity.displayText = activity.selectedValue + activity.selectedUnit;
		} else {
			activity.displayText = activity.firstValue + activity.selectedValue + activity.selectedUnit;
		}
		activity.displayView.setText(activity.displayText);
	}

}
