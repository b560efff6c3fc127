/*
 * Supplies NoticeListActivity with the notice record type and the notice title; all listing
 * behaviour comes from that parent class.
 */
package com.elvavan.cnmeach.module.chat;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.notice.NoticeListActivity;

import net.dalrira.DateRecords;

/** The app's notices (chat-list row of create type 9). */
public class NoticeMsgActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_NOTICE;
	}

	@Override
	protected int getTitleRes() {
		return R.string.string_notice_msg;
	}
}
