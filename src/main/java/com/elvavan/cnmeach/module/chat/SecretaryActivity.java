/*
 * Supplies NoticeListActivity with the secretary record type and its title string; the parent
 * class does the loading and display.
 */
package com.elvavan.cnmeach.module.chat;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.notice.NoticeListActivity;

import net.dalrira.DateRecords;

/** The secretary's messages (chat-list row of create type 8). */
public class SecretaryActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_SECETARY;
	}

	@Override
	protected int getTitleRes() {
		return R.string.string_secretary;
	}
}
