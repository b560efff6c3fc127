package com.elvavan.cnmeach.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ChatMsgUtil;
import com.elvavan.cnmeach.common.util.StringUtil;

import net.calnovan.TalreraService;
import net.dalrira.DateRecords;
import net.dalrira.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * The chat with one user (extra "info": the DateRecords of the chat). Shows the history from
 * App.dbUtil, sends text through the IM service and shows the messages that arrive for this chat
 * (NOTIFY_UI_RECEIVE_NEW_MESSAGE with extra "msg").
 */
public class ChatMain extends BaseActivity implements View.OnClickListener {

	/** Cleared by callers that open a chat while keeping the bitmaps of their own screen. */
	public static boolean isClearAllBmCache = true;
	private static final int REQUEST_WORD = 1;

	public DateRecords record;
	public ChatMsgUtil msgUtil;
	private EditText input;

	private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Object o = intent.getSerializableExtra("msg");
			if (o instanceof Message && record != null
					&& StringUtil.parseBareJid(record.getJid()).equals(StringUtil.parseBareJid(((Message) o).getJid()))) {
				msgUtil.setMessage((Message) o);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_main);
		record = (DateRecords) getIntent().getSerializableExtra("info");
		if (record == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.chat_title)).setText(record.getNick());
		input = (EditText) findViewById(R.id.chat_input);
		findViewById(R.id.chat_send).setOnClickListener(this);
		findViewById(R.id.chat_phrases).setOnClickListener(this);
		findViewById(R.id.chat_greeting).setOnClickListener(this);
		msgUtil = new ChatMsgUtil(this, (ListView) findViewById(R.id.chat_msg_list), new Handler(), null, this);
		msgUtil.user = record;
		ArrayList<Message> history = App.dbUtil.loadDateRecordMessages(record.getJid());
		msgUtil.setMessages_queue(history, -1);
		App.dbUtil.setDateRecordMsgStatus(record.getJid(), false);
		registerReceiver(newMessageReceiver, new IntentFilter(Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE));
	}

	@Override
	protected void onDestroy() {
		if (record != null) {
			unregisterReceiver(newMessageReceiver);
			msgUtil.stopPlay();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.chat_send) {
			sendText(input.getText().toString());
		} else if (v.getId() == R.id.chat_phrases) {
			startActivityForResult(new Intent(this, AlwaysUseWord.class), REQUEST_WORD);
		} else if (v.getId() == R.id.chat_greeting) {
			startActivityForResult(new Intent(this, AccostedAssistantActivity.class), REQUEST_WORD);
		}
	}

	/** A phrase or greeting picked on AlwaysUseWord / AccostedAssistantActivity goes into the input. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_WORD && resultCode == RESULT_OK && data != null) {
			input.append(data.getStringExtra("WORD"));
		}
	}

	/** Sends a text: stanza through the IM service, then kept in the history and shown. */
	public void sendText(String text) {
		if (StringUtil.isNullOrEmpty(text.trim()) || TalreraService.adapter == null) {
			return;
		}
		Message message = new Message();
		message.setMsgId(UUID.randomUUID().toString());
		message.setJid(record.getJid());
		message.setFrom(App.myVcard.getJid());
		message.setTo(record.getJid());
		message.setBody(text);
		message.setDate(new Date());
		message.setDisplayed(true);
		TalreraService.adapter.sendChatMessage(record.getJid(), message.getMsgId(), text);
		App.dbUtil.saveDateRecordMessage(message);
		record.setLastMsg(text);
		record.setLastMsgTime(message.getDate().getTime());
		App.dbUtil.saveDateRecord(record);
		input.setText("");
		msgUtil.setMessage(message);
	}
}
