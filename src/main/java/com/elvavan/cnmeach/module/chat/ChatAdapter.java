/*
 * Binds the shared message list of a ChatMsgUtil into chat rows. It picks the right or left layout
 * by whether the sender's bare jid matches App.myVcard. The adapter holds no list of its own:
 * count and items read util.totalMsgList each time, so changes there show once the list is
 * notified. Views are cached in ChatMsgUtil.ViewHolder tags and reused only for a message on the
 * same side. The voice icon reads util.currentVoiceMsg and util.video to mark the message that is
 * playing.
 */
package com.elvavan.cnmeach.module.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.ChatMsgUtil;
import com.elvavan.cnmeach.common.util.StringUtil;

import net.dalrira.Message;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Rows of a chat: the messages of ChatMsgUtil.totalMsgList, own ones on the right. */
public class ChatAdapter extends BaseAdapter {

	private final BaseActivity ctx;
	private final ChatMsgUtil util;

	public ChatAdapter(BaseActivity ctx, ChatMsgUtil util) {
		this.ctx = ctx;
		this.util = util;
	}

	@Override
	public int getCount() {
		return util.totalMsgList.size();
	}

	@Override
	public Message getItem(int position) {
		return util.totalMsgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so ids shift when messages are inserted.
		return position;
	}

	/** True for a message the current user sent (shown on the right). */
	public boolean isRightMessage(Message message) {
		return isMine(message);
	}

	/** Rebinds the visible row of the given message, if it is on screen. */
	public void updateSingleRow(ListView listView, Message message) {
		// Walks only the visible positions. For example, with first 10, last 14 and the message at
		// 12, child 2 is rebound. Messages match by identity, not by equality.
		int first = listView.getFirstVisiblePosition();
		for (int i = first; i <= listView.getLastVisiblePosition(); i++) {
			if (i < getCount() && getItem(i) == message) {
				View row = listView.getChildAt(i - first);
				// A visible position may have no child yet during layout; such a row is skipped.
				if (row != null) {
					getView(i, row, listView);
				}
			}
		}
	}

	private boolean isMine(Message message) {
		// A message with no sender, or with no own vcard loaded, counts as someone else's and
		// shows on the left. Comparing bare jids keeps the resource part of a full jid from
		// mattering.
		return message.getFrom() != null && App.myVcard != null
				&& StringUtil.parseBareJid(message.getFrom()).equals(StringUtil.parseBareJid(App.myVcard.getJid()));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message message = getItem(position);
		boolean right = isMine(message);
		ChatMsgUtil.ViewHolder holder = convertView == null ? null : (ChatMsgUtil.ViewHolder) convertView.getTag();
		// A row inflated for the other side can't be reused, so a new one is inflated when the
		// cached holder's side differs.
		if (holder == null || holder.isRightMessage != right) {
			convertView = util.layoutInflater.inflate(right ? R.layout.chat_item_right : R.layout.chat_item_left, parent, false);
			holder = util.new ViewHolder();
			holder.chatText = (TextView) convertView.findViewById(R.id.chat_text);
			holder.timetemp = (TextView) convertView.findViewById(R.id.timetemp);
			holder.chatVoice = (RelativeLayout) convertView.findViewById(R.id.chat_voice);
			holder.chatVoiceImage = (ImageView) convertView.findViewById(R.id.chat_voice_image);
			holder.chat_time_txt = (TextView) convertView.findViewById(R.id.chat_time_txt);
			holder.isRightMessage = right;
			convertView.setTag(holder);
		}
		holder.chatText.setText(App.smileyUtil.parseSmileys(message.getBody()));
		// a voice (type 1): its length, and the lit icon while it plays (a tap plays it: ChatMain)
		boolean voice = message.getType() == 1;
		holder.chatText.setVisibility(voice ? View.GONE : View.VISIBLE);
		holder.chatVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
		if (voice) {
			// Shows the length followed by a quote mark, e.g. recLen "5" shows 5". A null length
			// shows only the mark.
			holder.chat_time_txt.setText((message.getRecLen() == null ? "" : message.getRecLen()) + "\"");
			// Only the message ChatMsgUtil is playing gets the lit icon, and only while audio
			// plays. Every other voice row is reset to the plain icon, which recycled rows need.
			holder.chatVoiceImage.setImageResource(message == util.currentVoiceMsg && util.video.isPlayAudio()
					? R.drawable.square_icon_yuyin_press : R.drawable.square_icon_yuyin);
		}
		if (message.getDate() != null) {
			// Formatted in the device locale and time zone; a message without a date hides the
			// time.
			holder.timetemp.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(message.getDate()));
			holder.timetemp.setVisibility(View.VISIBLE);
		} else {
			holder.timetemp.setVisibility(View.GONE);
		}
		return convertView;
	}
}
