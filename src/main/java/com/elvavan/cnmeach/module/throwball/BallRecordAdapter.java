package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.common.util.DateUtil;
import com.elvavan.cnmeach.common.util.DatingNotifyManager;
import com.elvavan.cnmeach.module.chat.ChatMain;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;
import java.util.Random;

import net.dalrira.DateRecords;

public class BallRecordAdapter extends NewViewAdapter {

	/**
	 * The caller's list itself, not a copy, so changes on either side show up in the other.
	 */
	private ArrayList<ThrowBallInfo> mDatas;
	private Context mContext;

	public BallRecordAdapter(Context context, ArrayList<ThrowBallInfo> input_datas) {
		mDatas = input_datas;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public void clear() {
		// Empties the shared list, which also empties the caller's list, then drops the reference.
		if (mDatas != null) {
			mDatas.clear();
			mDatas = null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BallRecordHolder viewHolder;
		if (convertView == null) {
			viewHolder = new BallRecordHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ball_record, null);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.msgText = (TextView) convertView.findViewById(R.id.tv_msg);
			viewHolder.lineImage = (ImageView) convertView.findViewById(R.id.iv_line_1);

			// The holder is cached in the tag so recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BallRecordHolder) convertView.getTag();
		}
		ThrowBallInfo data = mDatas.get(position);
		// time is stored in seconds
		viewHolder.timeText.setText(DateUtil.formatDateMinute(data.getTime() * 1000l));
		if (!TextUtils.isEmpty(data.getContent())) {
			dealBody(viewHolder.msgText, data.getContent());
		} else {
			// Resets the text so a recycled row does not keep the previous item's message.
			viewHolder.msgText.setText("");
		}

		// Only the first row hides its connector line; visibility is set in both branches because
		// rows are recycled.
		if (position == 0) {
			viewHolder.lineImage.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.lineImage.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	private class BallRecordHolder {
		TextView timeText;
		TextView msgText;
		ImageView lineImage;
	}

	/**
	 * Parses the body as HTML, then swaps each URLSpan for a MyURLSpan over the same range so
	 * clicks reach handleGoto instead of the default URL handling. ImageSpans are carried over
	 * unchanged. The LinkMovementMethod is what lets the spans receive clicks.
	 */
	private void dealBody(TextView view, String body) {

		view.setText(Html.fromHtml(body));
		view.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = view.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) view.getText();

			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			ImageSpan[] images = sp.getSpans(0, end, ImageSpan.class);

			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// All spans are removed from the copy and only URL and image spans are put back, so
			// other HTML styling such as bold is not kept.
			style.clearSpans();// should clear old spans

			for (URLSpan url : urls) {
				MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
				style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			}

			for (ImageSpan url : images) {
				style.setSpan(url, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			}

			view.setText(style);
		}

	}

	/**
	 * A clickable span holding the link target; it keeps the default link drawing but sets its own
	 * color.
	 */
	private class MyURLSpan extends ClickableSpan {

		MyURLSpan(String url) {
			this.mUrl = url;

		}

		@Override
		public void onClick(View widget) {
			handleGoto(mUrl);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(Color.parseColor("#009fe8"));
		}

		public String mUrl;
	}

	/**
	 * Empty links and links with any other scheme do nothing.
	 */
	private void handleGoto(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (url.startsWith("app://vcard?")) {
				String jid_mk = "";
				int pos = url.indexOf("username");
				if (url.substring(pos + "username=".length()) != null) {
					if (!url.contains("@mk")) {
						jid_mk = url.substring(pos + "username=".length()) + "@mk";
					} else {
						jid_mk = url.substring(pos + "username=".length());
					}
				}
				User user = new User();
				user.setJid(jid_mk);
				Intent i = new Intent(mContext, NewFriendInfo.class);
				i.putExtra("user", user);
				((BaseActivity) mContext).startMyActivity(i);
			} else if (url.startsWith("app://chat?")) {

				int pos = url.indexOf("=");
				if (pos < url.length()) {
					String ext_url = url.substring(url.indexOf("?") + 1);
					String[] val = ext_url.split("&");

					String jid_mk = "";
					String nick = "";
					String avatar = "";
					if (val.length > 0) {
						for (int i = 0; i < val.length; i++) {
							String[] pairs = val[i].split("=");
							if (pairs.length == 2) {
								if (pairs[0].equals("username")) {
									jid_mk = pairs[1];
									if (!jid_mk.contains("@mk")) {
										jid_mk += "@mk";
									}

								} else if (pairs[0].equals("nick")) {
									nick = pairs[1];
								} else if (pairs[0].equals("avatar")) {
									avatar = pairs[1];
								}
							}
						}
					}

					User user = new User();
					user.setJid(jid_mk);
					user.setNick(nick);
					user.setmAvatar(avatar);

					toChat(user);
				}
			}
		}
	}

	/**
	 * Looks up a dating record by jid first. Only when none exists is one built from the user and
	 * added to DatingNotifyManager, then the chat screen is opened with that record.
	 */
	private void toChat(User user) {
		DateRecords record = App.getDatingRecordFromTaskList(user.getJid());
		if (record == null) {
			record = createDate(user);
			DatingNotifyManager.getInstance().addDatingRecord(record);
		}
		if (record != null) {
			ChatMain.isClearAllBmCache = false;
			Intent chat_window = new Intent(mContext, ChatMain.class);
			// Reuses a chat screen already in the task by closing the activities above it, instead
			// of stacking a new one.
			chat_window.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			chat_window.putExtra("info", record);
			((BaseActivity) mContext).startMyActivity(chat_window);
		}
	}

	/**
	 * Copies the user's profile fields into a new record stamped with the current time in
	 * milliseconds. A user from a chat link has only jid, nick and avatar set here, so the other
	 * fields hold the User defaults.
	 */
	private DateRecords createDate(User user) {
		DateRecords dateRecord = new DateRecords();

		// Scene is a random string from "0" to "3".
		dateRecord.setScene("" + new Random().nextInt(4));
		dateRecord.setCreateType(0);
		dateRecord.setJid(user.getJid());
		dateRecord.setNick(user.getNick());
		dateRecord.setImageFileId(user.getThumbAvatar());
		dateRecord.setSex(user.getSex());
		dateRecord.setViplevel(user.getViplevel() + "");
		dateRecord.setVauthed(user.getVauthed() + "");
		if (user.getOrganization() != null) {
			dateRecord.setOrgName(user.getOrganization().getName());
		}
		// A vauthed value of 1 replaces the "1" set above with "true"; other values stay as their
		// number text.
		if (user.getVauthed() == 1) {
			dateRecord.setVauthed("true");
		}
		dateRecord.setBrotherType(user.getBrotherType());
		dateRecord.setIsfriend(user.getIsfriend());
		dateRecord.setGlobalGlmour(user.getGlobalGlmour());
		dateRecord.setGlobalGreet(user.getGlobalGreet());
		dateRecord.setAreaGlobalGlmour(user.getAreaGlobalGlmour());
		dateRecord.setAreaGlobalGreet(user.getAreaGlobalGreet());
		dateRecord.setHalloffame(user.getHalloffame());
		dateRecord.setStarState(user.getStarState());
		dateRecord.setDateTime(System.currentTimeMillis());
		return dateRecord;
	}

	@Override
	public int getRealCount() {
		return mDatas.size();
	}

}
