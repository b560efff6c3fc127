/*
 * Reuses NoticeListActivity and only supplies the praise record type and the title, so all loading
 * and display come from the parent class.
 */
package com.elvavan.cnmeach.module.chat;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.notice.NoticeListActivity;

import net.dalrira.DateRecords;

/** The praises other users gave (chat-list row of create type 4). */
public class EvaluateActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_PRAISE;
	}

	@Override
	protected int getTitleRes() {
		return R.string.string_message_center_evaluate_notice;
	}
}
