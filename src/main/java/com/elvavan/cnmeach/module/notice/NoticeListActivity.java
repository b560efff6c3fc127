/*
 * Base page for the notice lists: a subclass supplies the create type and the title. onResume
 * reloads the list from the database every time the page returns. loadNotices gathers the messages
 * of every matching chat record into notices and marks those records. The inner adapter shows
 * notices in reverse order, turning each HTML body into text with smileys and formatting its date.
 */
package com.elvavan.cnmeach.module.notice;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import net.dalrira.DateRecords;
import net.dalrira.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The notices of one kind that the chat list opens: the messages kept in App.dbUtil under every
 * chat record of the kind's create type (DateRecords.CREATE_BY_*), newest first. Opening the page
 * marks those records read.
 */
public abstract class NoticeListActivity extends TitleBarActivity {

	final ArrayList<Message> notices = new ArrayList<Message>();
	private final NoticeAdapter adapter = new NoticeAdapter();

	/** The create type of the records whose messages this page lists. */
	protected abstract int getCreateType();

	/**
	 * String resource shown in the title bar.
	 */
	protected abstract int getTitleRes();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.notice_list);
		hideRightButton(true);
		setCenterTextViewMessage(getTitleRes());
		ListView list = (ListView) findViewById(R.id.notice_list);
		list.setEmptyView(findViewById(R.id.notice_empty));
		list.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate picks up messages stored while the page was in
		// the background.
		loadNotices();
	}

	void loadNotices() {
		// Cleared first because every resume rebuilds the list; without this, rows would repeat.
		notices.clear();
		int type = getCreateType();
		for (DateRecords record : App.dbUtil.loadAllChatHistory()) {
			if (record.getCreateType() == type) {
				// Each record's messages are put in front of those gathered so far, so later
				// records end up nearer the start.
				notices.addAll(0, App.dbUtil.loadDateRecordMessages(record.getJid()));
				App.dbUtil.setDateRecordMsgStatus(record.getJid(), false);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private class NoticeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return notices.size();
		}

		@Override
		public Message getItem(int position) {
			// Reads notices from back to front. Example: records A then B hold [a1, a2] and [b1,
			// b2]. notices becomes [b1, b2, a1, a2], and the rows show a2, a1, b2, b1.
			return notices.get(notices.size() - 1 - position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.notice_item, parent, false);
			}
			Message notice = getItem(position);
			// The title falls back to the sender's nick. With neither, the title view is hidden.
			String title = notice.getTitle() != null ? notice.getTitle() : notice.getFromNick();
			TextView titleView = (TextView) convertView.findViewById(R.id.notice_title);
			titleView.setText(title == null ? "" : title);
			titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
			// The body is HTML, and fromHtml strips the tags before smiley parsing. A null body
			// becomes empty.
			String body = notice.getBody() == null ? "" : Html.fromHtml(notice.getBody()).toString();
			((TextView) convertView.findViewById(R.id.notice_body)).setText(App.smileyUtil.parseSmileys(body));
			TextView time = (TextView) convertView.findViewById(R.id.notice_time);
			// getDate is preferred, and getTime is used when it is null. With neither, the time
			// text is empty.
			java.util.Date date = notice.getDate() != null ? notice.getDate() : notice.getTime();
			time.setText(date == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date));
			return convertView;
		}
	}
}
