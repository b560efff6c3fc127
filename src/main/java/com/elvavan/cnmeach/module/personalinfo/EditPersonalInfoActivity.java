/*
 * onCreate builds the three wheel adapters from editType and seeds firstValue, selectedValue,
 * selectedUnit and displayText from each wheel's first item. Only then does it attach the change
 * listeners and move the first wheel to the caller's "first" extra, so any change that move raises
 * finds the fields already set. The fields are package-private because the wheel and exit
 * listeners read and write them. finish() reports displayText only while confirmExit is true.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.adapter.BrithdayArrayWheelAdapter;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.view.WheelView;

import java.util.ArrayList;

/**
 * Picks my height or weight (extra "editType": "height" or "weight") on three wheels: the leading
 * digit (or "secret"), the middle digit, and the last digit with its unit. Back asks whether to
 * keep the new value; kept, the value goes back to the caller as the extra "value".
 */
public class EditPersonalInfoActivity extends BaseActivity implements View.OnClickListener {

	String editType;
	String[] firstValues;
	String firstValue;
	ArrayList<String> valueList = new ArrayList<String>();
	String[] units;
	String selectedValue;
	String selectedUnit;
	int valueIndex;
	int unitIndex;
	WheelView valueWheel;
	WheelView unitWheel;
	TextView displayView;
	String displayText;
	boolean confirmExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "EditPersonalInfoActivity");
		setContentRes(R.layout.edit_personal_info);
		editType = getIntent().getStringExtra("editType");
		// A missing type falls back to height.
		if (editType == null) {
			editType = "height";
		}
		// Any type other than "weight", an unknown one included, gets the height unit and leading
		// digits.
		String unit = editType.equals("weight") ? "kg" : "cm";
		// The secret entry is at index 0, so it is the default choice of the first wheel.
		firstValues = editType.equals("weight") ? new String[] { getString(R.string.string_secret), "0", "1" }
				: new String[] { getString(R.string.string_secret), "1", "2" };
		// Ten entries, one per last digit; for height they read "0cm" through "9cm".
		units = new String[10];
		for (int i = 0; i < units.length; i++) {
			units[i] = i + unit;
		}
		displayView = (TextView) findViewById(R.id.tv_value);
		WheelView firstWheel = (WheelView) findViewById(R.id.first_wheel);
		valueWheel = (WheelView) findViewById(R.id.value_wheel);
		unitWheel = (WheelView) findViewById(R.id.unit_wheel);
		firstWheel.setAdapter(new BrithdayArrayWheelAdapter<String>(firstValues));
		unitWheel.setAdapter(new BrithdayArrayWheelAdapter<String>(units));
		firstValue = firstValues[0];
		// The middle wheel starts with a single "0" entry.
		valueList.add("0");
		valueWheel.setAdapter(new BrithdayArrayWheelAdapter<String>(changePositiveNum(valueList)));
		selectedValue = valueList.get(0);
		selectedUnit = units[0];
		// The display starts as the first wheel's text, which is the secret string.
		displayText = firstValue;
		displayView.setText(displayText);
		firstWheel.addChangingListener(new FirstWheelListener(this));
		valueWheel.addChangingListener(new ValueWheelListener(this));
		unitWheel.addChangingListener(new UnitWheelListener(this));
		// indexOf returns -1 for a missing or unknown extra, and Math.max turns that into 0. For
		// example, weight with "1" selects index 2.
		firstWheel.setCurrentItem(Math.max(0, indexOf(firstValues, getIntent().getStringExtra("first"))));
		findViewById(R.id.bt_back).setOnClickListener(this);
	}

	/**
	 * values[i].equals(value) is called on the array entry, so a null value never matches and
	 * gives -1 rather than throwing.
	 */
	private static int indexOf(String[] values, String value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/** The wheel's texts of a list of digits. */
	String[] changePositiveNum(ArrayList<String> values) {
		// Sized to the list, so toArray fills and returns this same array.
		return values.toArray(new String[values.size()]);
	}

	@Override
	public void onClick(View v) {
		// The only view with this listener is bt_back. The left button accepts the change and the
		// right one cancels.
		AlertDialogUtil dialog = new AlertDialogUtil(this, true, false, null, getString(R.string.string_save_changes));
		dialog.setLeftButtonName(getString(R.string.dialog_accp));
		dialog.setRightButtonName(getString(R.string.dialog_cancel));
		dialog.setLeftKeyListener(new ConfirmExitListener(this));
		dialog.setRightKeyListener(new CancelExitListener(this));
		dialog.showDialog();
	}

	@Override
	public void finish() {
		if (confirmExit) {
			// Without confirmExit no result is set, so the caller gets RESULT_CANCELED with no
			// data.
			setResult(RESULT_OK, new Intent().putExtra("editType", editType).putExtra("value", displayText));
		}
		super.finish();
	}
}
