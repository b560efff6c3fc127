/*
 * Lists the organization's messages by giving NoticeListActivity the organization create type and
 * its title.
 */
package com.elvavan.cnmeach.module.organization;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.notice.NoticeListActivity;

import net.dalrira.DateRecords;

/** The organization's messages (chat-list row of create type 7). */
public class OrgMessageActivity extends NoticeListActivity {

	@Override
	protected int getCreateType() {
		return DateRecords.CREATE_BY_ORG;
	}

	@Override
	protected int getTitleRes() {
		return R.string.TxtOrgNotice;
	}
}
