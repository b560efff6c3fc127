/*
 * Shows one of three notice lists, chosen by the from_activity extra. Both methods read the same
 * extra, so the create type and the title always match.
 */
package com.elvavan.cnmeach.module.notice;

import com.elvavan.cnmeach.R;

import net.dalrira.DateRecords;

/**
 * The system messages (chat-list row of create type 3); extra "from_activity" 111 shows the
 * activity notices (type 12) and 222 the reading notices (type 13) instead.
 */
public class OfflineMsgActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		switch (getIntent().getIntExtra("from_activity", 0)) {
			case 111:
				return DateRecords.CREATE_BY_ACTIVITY;
			case 222:
				return DateRecords.CREATE_BY_READ_MSG;
			// Any other value, including a missing extra, gives the system messages.
			default:
				return DateRecords.CREATE_BY_SYSTEM;
		}
	}

	@Override
	protected int getTitleRes() {
		switch (getIntent().getIntExtra("from_activity", 0)) {
			case 111:
				return R.string.string_activity_nice;
			case 222:
				return R.string.string_read_notice;
			default:
				return R.string.string_system_nice;
		}
	}
}
