/*
 * Silent-period settings screen: one switch turns the period on or off in App.sysSettings and,
 * when turned on, opens a dialog with two hour wheels for the start and end times. Each toggle is
 * saved immediately. The wheel positions are mirrored into selectedStartTime and selectedEndTime,
 * and the wheel and confirm listener objects receive this activity so they can work with those
 * fields. A label shows the stored start and end only while the period is on, and leaving through
 * the back view logs an analytics event with the switch state before finishing.
 */
package com.elvavan.cnmeach.module.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.adapter.BrithdayArrayWheelAdapter;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.ArrayIndexUtil;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.view.WheelView;
import com.elvavan.cnmeach.module.account.AccountManager;

import java.util.Calendar;

public class SettingSilentPeriod extends TitleBarActivity {

	private final String activityName = "SettingSilentPeriod";
	private boolean silentPeriodOn;
	private ImageView quietSwitch;
	/**
	 * Fallback hours for showTimePicker when the stored times are null or empty; they apply only
	 * when both are non-empty.
	 */
	static String defaultStartTime;
	static String defaultEndTime;

	TextView muteText;
	private int clickedId;
	String selectedStartTime;
	String selectedEndTime;
	String[] hours;
	private Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, activityName);
		g(R.layout.setting_silent_period);
		calendar = Calendar.getInstance();
		findViewById(R.id.view_back).setOnClickListener(this);
		muteText = (TextView) findViewById(R.id.tv_mute);
		leftUseImageButton(false);
		leftUseImageButton(false);
		setSligConfig(SligConfig.NON);
		hideRightButton(true);
		setCenterTextViewMessage(R.string.string_system_setting_silent_period);
		a(findViewById(R.id.view_back));
		quietSwitch = (ImageView) findViewById(R.id.view_quiet_switch);
		quietSwitch.setOnClickListener(this);
		// Local copy of the switch; onClick flips it and writes it back to the settings.
		silentPeriodOn = App.sysSettings.isSilentPeriodOn();
		this.updateSwitch();
		refreshTimeText();
	}

	private void refreshTimeText() {
		// Reads the stored flag rather than silentPeriodOn, and shows start, a hyphen, then end.
		String text = App.sysSettings.getStartTime() + "-" + App.sysSettings.getEndTime() ;
		if(App.sysSettings.isSilentPeriodOn()){
			muteText.setText(text);
		}else{
			muteText.setText("");
		}
	}

	@Override
	protected void onResume() {
		this.a(findViewById(R.id.view_back));
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Captured before super.onClick so the switch below acts on this click's id.
		clickedId = v.getId();
		super.onClick(v);
		switch (clickedId) {
		case R.id.view_back:
			if(silentPeriodOn){
				// The two event calls differ only in the state value, chosen by silentPeriodOn.
				UmengUtils.buildArgMap(this,"SET_SILENT_TIME",new String[]{"动作","状态"},new String[]{"提交","开"});
			}else {
				UmengUtils.buildArgMap(this,"SET_SILENT_TIME",new String[]{"动作","状态"},new String[]{"提交","关"});
			}
			finish();
			break;
		case R.id.view_quiet_switch:
			// Flip, repaint, then save before opening the picker, so turning the period on is
			// stored whether or not the dialog is confirmed.
			silentPeriodOn = !silentPeriodOn;
			
			this.updateSwitch();
			App.sysSettings.setSilentPeriodState(silentPeriodOn);
			AccountManager.saveSystemSettings(App.sysSettings);
			if (silentPeriodOn) {
				this.showTimePicker();
			} 
			break;
		default:
			break;
		}
	}

	private void updateSwitch() {
		if (silentPeriodOn) {
			quietSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			quietSwitch.setImageResource(R.drawable.setting_icon_checkbox);
			// Turning off blanks the time label; turning on leaves it until it is refreshed.
			muteText.setText("");
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void showTimePicker() {
		hours = getResources().getStringArray(R.array.hours);
		LayoutInflater inflater = App.layoutinflater;
		final View timePickerView = inflater.inflate(
				R.layout.systemsilentperiodtimeview, null);
		final WheelView startTime = (WheelView) timePickerView
				.findViewById(R.id.sys_start_time);
		final WheelView endTime = (WheelView) timePickerView
				.findViewById(R.id.sys_end_time);
		startTime.setTextSize(35);
		endTime.setTextSize(35);
		startTime.setAdapter(new BrithdayArrayWheelAdapter<String>(hours));
		endTime.setAdapter(new BrithdayArrayWheelAdapter<String>(hours));
		String startTimeValue = App.sysSettings.getStartTime();
		String endTimeValue = App.sysSettings.getEndTime();
		int startTimeIndex = hours.length / 2;
		int endTimeIndex = hours.length / 2;
		// Three cases choose the starting wheel positions: stored times when both are non-empty,
		// else the static defaults when both are set, else middle hour to last hour, e.g. with 24
		// entries index 12 to 23.
		if (startTimeValue == null || endTimeValue == null || "".equals(startTimeValue) || "".equals(endTimeValue) ) {
			if(defaultStartTime != null && defaultEndTime != null && !"".equals(defaultStartTime)&& !"".equals(defaultEndTime)){
				startTimeIndex = ArrayIndexUtil.indexOf(hours, defaultStartTime);
				endTimeIndex = ArrayIndexUtil.indexOf(hours, defaultEndTime);
			}else{
				startTimeIndex = hours.length / 2;
				endTimeIndex = hours.length - 1;
			}
		} else {
			startTimeIndex = ArrayIndexUtil.indexOf(hours, startTimeValue);
			endTimeIndex = ArrayIndexUtil.indexOf(hours, endTimeValue);
		}
		startTime.setCurrentItem(startTimeIndex);
		endTime.setCurrentItem(endTimeIndex);

		// Seeded from the initial positions so confirming without scrolling keeps the hours shown.
		selectedStartTime = hours[startTimeIndex];
		selectedEndTime = hours[endTimeIndex];
		startTime.addChangingListener(new StartTimeWheelListener(this));
		endTime.addChangingListener(new EndTimeWheelListener(this));
		// Dialog with empty title and message wrapping the wheel view; the confirm listener gets
		// both this activity and the dialog.
		final AlertDialogUtil dialog = new AlertDialogUtil(this, true, false, "",
				"", timePickerView);
		String doneString = getString(R.string.dialog_accp);
		dialog.setPostiveButtonName(doneString);
		dialog.setPostiveButtonListener(new TimePickerConfirmListener(this,dialog));
		dialog.showDialog();
	}
}
