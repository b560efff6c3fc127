/*
 * Runs one conversation screen. onCreate loads the record's saved messages into a ChatMsgUtil,
 * which owns the list, adapter and playback. It then registers two receivers: one appends arriving
 * messages whose bare jid matches this record, the other resumes a voice tap once its file is
 * downloaded. Sending builds a message with a random id, hands it to TalreraService, stores it and
 * the updated DateRecords in App.dbUtil, and appends it to the list. All of this needs the record,
 * so the screen closes at once without one.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ChatMsgUtil;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.view.AudioRecordButton;

import net.calnovan.TalreraService;
import net.dalrira.DateRecords;
import net.dalrira.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * The chat with one user (extra "info": the DateRecords of the chat). Shows the history from
 * App.dbUtil, sends text through the IM service and shows the messages that arrive for this chat
 * (NOTIFY_UI_RECEIVE_NEW_MESSAGE with extra "msg"). The record button (held) sends a voice, and a
 * tap on a voice row plays it, its file fetched first when it is not here.
 */
public class ChatMain extends BaseActivity implements View.OnClickListener {

	/** Cleared by callers that open a chat while keeping the bitmaps of their own screen. */
	public static boolean isClearAllBmCache = true;
	/**
	 * One request code serves both word pickers, since both results go into the input the same
	 * way.
	 */
	private static final int REQUEST_WORD = 1;

	/**
	 * The record of the conversation partner; it is null only before onCreate reads it or when the
	 * screen closed for lack of one.
	 */
	public DateRecords record;
	public ChatMsgUtil msgUtil;
	private EditText input;

	private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Object o = intent.getSerializableExtra("msg");
			// Messages for other chats are ignored. Comparing bare jids lets a full jid with a
			// resource still match.
			if (o instanceof Message && record != null
					&& StringUtil.parseBareJid(record.getJid()).equals(StringUtil.parseBareJid(((Message) o).getJid()))) {
				msgUtil.setMessage((Message) o);
			}
		}
	};

	/** A voice file fetched for a tap (ACTION_DOWNLOAD_ATTACHMENT): its message plays. */
	private final BroadcastReceiver attachmentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A failure only toasts; the message's isDownLoading flag is left as it was.
			if (Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL.equals(intent.getAction())) {
				ToastManager.getInstance().showCenterToast(getString(R.string.string_downloading_fail, ""));
				return;
			}
			// Every message whose id equals the "view_id" extra gets the file path, is saved and
			// plays.
			for (Message message : msgUtil.totalMsgList) {
				if (message.getMsgId() != null && message.getMsgId().equals(intent.getStringExtra("view_id"))) {
					message.isDownLoading = false;
					message.setFilePath(intent.getStringExtra("path"));
					App.dbUtil.saveDateRecordMessage(message);
					playVoice(message);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_main);
		record = (DateRecords) getIntent().getSerializableExtra("info");
		// Without a record the screen closes before anything is registered, which onDestroy relies
		// on.
		if (record == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.chat_title)).setText(record.getNick());
		input = (EditText) findViewById(R.id.chat_input);
		findViewById(R.id.chat_send).setOnClickListener(this);
		findViewById(R.id.chat_phrases).setOnClickListener(this);
		findViewById(R.id.chat_greeting).setOnClickListener(this);
		((AudioRecordButton) findViewById(R.id.chat_record)).setAudioFinishRecorderListener(
				new AudioRecordButton.AudioFinishListener() {
					@Override
					public void onAudioFinished(float soundLevel, String audio) {
						// Fires when a hold on the record button ends with a file; sendVoice
						// checks the path.
						sendVoice(audio);
					}
				});
		msgUtil = new ChatMsgUtil(this, (ListView) findViewById(R.id.chat_msg_list), new Handler(), null, this);
		msgUtil.user = record;
		ArrayList<Message> history = App.dbUtil.loadDateRecordMessages(record.getJid());
		// The history is in place before the receivers are registered, so an arriving message is
		// appended after it.
		msgUtil.setMessages_queue(history, -1);
		App.dbUtil.setDateRecordMsgStatus(record.getJid(), false);
		registerReceiver(newMessageReceiver, new IntentFilter(Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE));
		IntentFilter attachments = new IntentFilter(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_SUCCESS);
		attachments.addAction(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL);
		registerReceiver(attachmentReceiver, attachments);
	}

	@Override
	protected void onDestroy() {
		// Receivers and playback exist only when onCreate got a record, and unregistering a
		// receiver that was never registered would throw.
		if (record != null) {
			unregisterReceiver(newMessageReceiver);
			unregisterReceiver(attachmentReceiver);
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
		} else if (v.getTag() instanceof ChatMsgUtil.ViewHolder) {
			// a row of the list (ChatMsgUtil hands its taps on)
			int position = msgUtil.mListView.getPositionForView(v);
			// getPositionForView gives INVALID_POSITION for a view no longer in the list, and such
			// a tap is dropped. Non-voice rows return early in playVoice.
			if (position != AdapterView.INVALID_POSITION) {
				playVoice(msgUtil.chatAdapte.getItem(position));
			}
		}
	}

	/** A phrase or greeting picked on AlwaysUseWord / AccostedAssistantActivity goes into the input. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a picked word (RESULT_OK with data) changes the input. It is appended at the end of
		// the text, not at the cursor.
		if (requestCode == REQUEST_WORD && resultCode == RESULT_OK && data != null) {
			input.append(data.getStringExtra("WORD"));
		}
	}

	/** A new message of mine to this chat's user. */
	private Message newMessage() {
		Message message = new Message();
		// The random id ties the sent stanza, the stored copy and a later download answer to the
		// same message.
		message.setMsgId(UUID.randomUUID().toString());
		message.setJid(record.getJid());
		message.setFrom(App.myVcard.getJid());
		message.setTo(record.getJid());
		return message;
	}

	/** Sends a text: stanza through the IM service, then kept in the history and shown. */
	public void sendText(String text) {
		// Blank text such as "   " sends nothing and keeps the input; so does a missing
		// TalreraService.adapter.
		if (StringUtil.isNullOrEmpty(text.trim()) || TalreraService.adapter == null) {
			return;
		}
		Message message = newMessage();
		message.setBody(text);
		message.setDate(new Date());
		message.setDisplayed(true);
		// Sent before storing; the stored copy and the record then carry the same body and time.
		TalreraService.adapter.sendChatMessage(record.getJid(), message.getMsgId(), text);
		App.dbUtil.saveDateRecordMessage(message);
		// The record's last text and time go into the saved DateRecords; sending a voice updates
		// only the time.
		record.setLastMsg(text);
		record.setLastMsgTime(message.getDate().getTime());
		App.dbUtil.saveDateRecord(record);
		// The input clears only after a send went out.
		input.setText("");
		msgUtil.setMessage(message);
	}

	/**
	 * Sends a recorded voice (type 1, its length in seconds): shown and kept at once; the IM service
	 * uploads its file and then sends the message.
	 */
	public void sendVoice(String path) {
		if (StringUtil.isNullOrEmpty(path) || TalreraService.instance == null) {
			return;
		}
		Message message = newMessage();
		message.setType(1);
		message.setFilePath(path);
		// getVideoTime reads the length from the recorded file before the message is sent.
		message.setRecLen(msgUtil.getVideoTime(path));
		message.voiceIsRead = true;
		message.setDate(new Date());
		message.setDisplayed(true);
		// The service gets the message with its local path, and the local copy is stored and shown
		// without waiting.
		TalreraService.instance.sendFileMessage(message);
		App.dbUtil.saveDateRecordMessage(message);
		record.setLastMsgTime(message.getDate().getTime());
		App.dbUtil.saveDateRecord(record);
		msgUtil.setMessage(message);
	}

	/** A voice row was tapped: its file plays (or stops) through ChatMsgUtil, or is fetched first. */
	void playVoice(Message message) {
		if (message.getType() != 1) {
			return;
		}
		// here is true only for a path that exists on disk.
		boolean here = message.getFilePath() != null && new File(message.getFilePath()).exists();
		// A download starts only when the file is missing, a file id exists and App.AUDIO_PATH
		// holds no local file for that id. Otherwise the message goes straight to playback.
		if (!here && !StringUtil.isEmpty(message.getFIleId())
				&& StringUtil.isEmpty(App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId()))) {
			// The message stays marked as downloading until a success answer clears the flag and
			// plays it.
			message.isDownLoading = true;
			sendBroadcast(new Intent(Events.ACTION_DOWNLOAD_ATTACHMENT).putExtra("fileid", message.getFIleId())
					.putExtra("viewid", message.getMsgId()).putExtra("path", App.AUDIO_PATH));
			return;
		}
		// Must be set before playVideo, because it tells ChatMsgUtil which side's voice plays; it
		// is true for someone else's message.
		msgUtil.clickIsLeftVoice = !msgUtil.chatAdapte.isRightMessage(message);
		msgUtil.playVideo(message);
	}
}
