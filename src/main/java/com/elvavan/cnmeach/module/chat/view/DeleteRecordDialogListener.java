/*
 * Acts on ChatListView's delete-conversation dialog: option 0 removes the long-pressed record
 * through DatingNotifyManager, and other options do nothing.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.util.DatingNotifyManager;

import net.dalrira.DateRecords;

class DeleteRecordDialogListener implements AlertDialogCreator.DialogItemListener
{
	final ChatListView listView;
	/**
	 * The record captured at long-press time; it is not looked up again when an option is chosen.
	 */
	final DateRecords records;

	DeleteRecordDialogListener(ChatListView listView, DateRecords records)
	{
		this.listView = listView;
		this.records = records;
	}

	@Override
	public void onItemSelected(int i)
	{
		switch (i)
		{
		case 0:
			DatingNotifyManager.getInstance().removeDatingRecord(records);
			break;
		}
	}
}
