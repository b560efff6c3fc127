/*
 * Keeps the conversation list in step with incoming messages and record changes. Each public
 * mutator builds or takes a DateRecords, applies it through App's static task list and dbUtil, and
 * then calls notifyChanged. notifyChanged posts an empty message to a ReorderHandler, which
 * publishes a reorder-chat-history event on the EventBus. The mutators are synchronized on the
 * instance, so updates from different threads run one at a time. getInstance lazily creates a
 * shared instance, although the constructor is also public.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import net.dalrira.DateRecords;
import net.dalrira.Message;

public class DatingNotifyManager {
	private final int version = 0;
	private Handler handler;
	private ArrayList<DateRecords> records = new ArrayList<DateRecords>();
	/**
	 * Created on the first getInstance call.
	 */
	private static DatingNotifyManager instance;

	public static DatingNotifyManager getInstance() {
		if (instance == null) {
			instance = new DatingNotifyManager();
		}
		return instance;
	}

	public DatingNotifyManager() {
		// ReorderHandler is built with no Looper argument, so it binds to the constructing
		// thread's Looper. The first construction must happen on a thread that has one, and every
		// reorder event is posted from that thread.
		handler = new ReorderHandler(this);
	}

	public void release() {

	}

	/**
	 * Notification is asynchronous: the event goes out when the handler's looper processes message
	 * 0, which is after the calling mutator has returned.
	 */
	public void notifyChanged() {
		synchronized (DatingNotifyManager.class) {
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Builds a record from a message and passes it to App for placement; a null message is
	 * ignored. The jid starts as the sender but is replaced by a fixed category key for the listed
	 * types: type 4 is filed under "praise" and type 5 under "at". Unlisted types keep the sender.
	 */
	public synchronized void addMessageRecord(Message message, int type) {
		if (message != null) {
			DateRecords recordTemp = new DateRecords();
			recordTemp.setScene("0");
			recordTemp.setCreateType(type);
			recordTemp.setJid(message.getFrom());
			switch (type) {
				case 3:
					recordTemp.setJid("system");
					recordTemp.setJid("system");
					break;
				case 12:
					recordTemp.setJid("activity");
					break;
				case 4:
					recordTemp.setJid("praise");
					break;
				case 5:
					recordTemp.setJid("at");
					break;
				case 11:
					recordTemp.setJid("hall");
					break;
				case 13:
					recordTemp.setJid("reading");
					break;
				case 6:
					recordTemp.setJid("visit");
					recordTemp.setJid("visit");
					break;
				case 7:
					recordTemp.setJid("org");
					recordTemp.setJid("org");
					break;
				case 9:
					recordTemp.setJid("tips");
					break;
				default:
					break;
			}
			// Types 12 and 13 (the activity and reading keys) use the message title as the display
			// name instead of the sender's nickname.
			if(type == 12 || type == 13){
				recordTemp.setNick(message.getTitle());
			}else{
				recordTemp.setNick(message.getFromNick());
			}
			recordTemp.setImageFileId(message.getFromAvatar());
			recordTemp.setLastMsgTime(message.getTime().getTime());
			recordTemp.setIsExistUnreadMsg(!message.getDisplayed());
			// The body may contain HTML. fromHtml reduces it to plain text, so "<b>hi</b>" is
			// stored as "hi".
			recordTemp.setLastMsg(Html.fromHtml(message.getBody()).toString());
			recordTemp.setRobotSessionId(message.getRobotSessionId());
			recordTemp.setRobotChatIndex(message.getRobotChatIndex());

			App.reorderDatingTaskByLastMsg(recordTemp, message);
			Logger.t("red").e(message.toString());
			notifyChanged();
		}
	}

	/**
	 * Works like addMessageRecord, with these differences: the jid starts from message.getJid(),
	 * only types 3 to 7 are remapped, the time comes from getDate, isNotShowMoneyLimit is copied,
	 * and the robot fields are not set.
	 */
	public synchronized void updateMessageRecord(Message message, int type) {
		if (message != null) {
			DateRecords recordTemp = new DateRecords();
			recordTemp.setScene("0");
			recordTemp.setCreateType(type);
			recordTemp.setJid(message.getJid());
			switch (type) {
				case 3:
					recordTemp.setJid("system");
					recordTemp.setJid("system");
					break;
				case 6:
					recordTemp.setJid("visit");
					recordTemp.setJid("visit");
					break;
				case 4:
					recordTemp.setJid("praise");
					break;
				case 5:
					recordTemp.setJid("at");
					break;
				case 7:
					recordTemp.setJid("org");
					recordTemp.setJid("org");
					break;
				default:
					break;
			}
			recordTemp.isNotShowMoneyLimit= message.isNotShowMoneyLimit;
			recordTemp.setNick(message.getFromNick());
			recordTemp.setImageFileId(message.getFromAvatar());
			recordTemp.setLastMsgTime(message.getDate().getTime());
			recordTemp.setIsExistUnreadMsg(!message.getDisplayed());
			recordTemp.setLastMsg(Html.fromHtml(message.getBody()).toString());
			App.reorderDatingTaskByLastMsg(recordTemp, message);

			notifyChanged();
		}
	}

	/**
	 * Forces scene "0" so records added here match those built from messages. The caller's object
	 * is modified.
	 */
	public synchronized void addDatingRecord(DateRecords record) {
		if (record != null) {
			record.setScene("0");
			App.addNewDatingTask(record);
			notifyChanged();
		}
	}

	/**
	 * Deletes the record's stored chat history through dbUtil, passing true, before dropping the
	 * record from App's list.
	 */
	public synchronized void removeDatingRecord(DateRecords record) {
		if (record != null) {
			App.dbUtil.deleteChatHistoryItem(record, true);
			App.deleteDatingTask(record);

			notifyChanged();
		}
	}

	public synchronized void clearAllRecords() {
		App.dbUtil.deleteAllChatHistory();
		App.removeAllDatingTask(true);
		notifyChanged();
	}

	/**
	 * Marks messages read in three database stores and then in memory, and sends a single
	 * notification at the end.
	 */
	public synchronized void markAllRead() {
		App.dbUtil.setChatHistoryAllMessageReaded();
		App.dbUtil.updateAllRecordMessageReaded();
		App.dbUtil.updateSystemMessageByType();
		App.updateAllDatingTaskMessageReaded();
		notifyChanged();
	}

}
