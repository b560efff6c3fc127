/*
 * Lists visit notices by giving NoticeListActivity the visit create type and the visit title.
 */
package com.elvavan.cnmeach.module.notice;

import com.elvavan.cnmeach.R;


import net.dalrira.DateRecords;

/** Who visited the user's page (chat-list row of create type 6). */
public class VisitNoticeActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_VISIT;
	}

	@Override
	protected int getTitleRes() {
		return R.string.string_visit;
	}
}
