/*
 * A NoticeListActivity that changes only the create type, DateRecords.CREATE_BY_AT, and the title
 * string; listing and display come from the base class.
 */
package com.elvavan.cnmeach.module.piazza;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.notice.NoticeListActivity;

import net.dalrira.DateRecords;

/** Plaza posts that named the user (chat-list row of create type 5). */
public class PlazaAtActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_AT;
	}

	@Override
	protected int getTitleRes() {
		return R.string.string_message_center_plaza_at_notice;
	}
}
