/*
 * Lists the wedding hall's messages by giving NoticeListActivity the hall create type and the hall
 * title.
 */
package com.elvavan.cnmeach.module.marry;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.notice.NoticeListActivity;

import net.dalrira.DateRecords;

/** The wedding hall's messages (chat-list row of create type 11). */
public class HallMsgActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_HALL;
	}

	@Override
	protected int getTitleRes() {
		return R.string.string_hall_msg;
	}
}
