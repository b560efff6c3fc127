/*
 * Binds a chat conversation to a ListView. The constructor builds a ChatAdapter over this object
 * and wires item clicks and a voice playback callback. Callers then feed messages through
 * setMessages_queue for full or history loads and through setMessage for single arrivals. Both
 * paths fill totalMsgList, which the adapter renders, and flag money-limit messages. Scrolling is
 * posted to a new Handler so it runs on a later loop pass. Voice playback toggles the shared
 * VideoRecorder and reports start and stop to the caller's handler with what codes 2 and 3.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.common.util.image.ImageCache;
import com.elvavan.cnmeach.common.view.RunGigImageView;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.common.view.gifplayer.GifMovieView;
import com.elvavan.cnmeach.module.chat.ChatAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import net.dalrira.DateRecords;
import net.dalrira.Message;

import pl.droidsonroids.gif.GifImageView;

/**
 * 聊天的的工具保存数据，设置监听
 */
public class ChatMsgUtil {
	/**
	 * 这个Handler是用来检查金额收款限制的
	 */
	public Handler limitHandler = new MoneyLimitHandler(this);

	// m币限制层
	public int showMoneyLimitIndex = 0;

	/**
	 * Last message passed to playVideo. It starts as an empty Message so the equals check in
	 * playVideo always has a non-null target.
	 */
	public Message currentVoiceMsg = new Message();

	public boolean clickIsLeftVoice = false;

	/**
	 * Latest batch given to setMessages_queue; getRobotChatResp counts the user's own messages
	 * here, whereas totalMsgList accumulates across loads.
	 */
	private ArrayList<Message> messages = new ArrayList<Message>();
	public Handler handler;
	public ListView mListView;
	public BaseActivity ctx = null;
	private ImageCache imageLoader;
	private MediaPlayer mediaPlayer = null;
	public ChatAdapter chatAdapte;
	public DateRecords user;
	/**
	 * Bitmaps keyed by string; clearImageCache recycles every non-null value and then empties the
	 * map.
	 */
	public HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();

	/**
	 * -1 marks a full load; otherwise it is the number of leading entries of the latest batch that
	 * were prepended as history.
	 */
	int loadCount = -1;

	/**
	 * Reconfigures the given ListView: dividers removed, cache color hint 0 (transparent), and its
	 * adapter and item-click listener replaced. The adapter, click listener and playback callback
	 * all keep a reference back to this instance.
	 */
	public ChatMsgUtil(BaseActivity ctx, ListView mListView, Handler handler, ImageCache imageLoader, View.OnClickListener mOnClickListener) {
		this.ctx = ctx;
		this.handler = handler;
		this.mListView = mListView;
		this.mListView.setDivider(null);
		this.mListView.setCacheColorHint(0);
		chatAdapte = new ChatAdapter(ctx,this);
		this.mListView.setAdapter(chatAdapte);
		this.imageLoader = imageLoader;
		this.mOnClickListener = mOnClickListener;
		layoutInflater = LayoutInflater.from(ctx);
		mJumpUtils = new ALIapJumpUtils(ctx);
		this.mListView.setOnItemClickListener(new ChatItemClickListener(ChatMsgUtil.this, mOnClickListener));
		video = new VideoRecorder(new VoicePlaybackCallback(this));
	}

	/**
	 * Recycles cached bitmaps, then runs the send-cache hook.
	 */
	public void clear() {
		clearImageCache();
		clearSendMessageCache();
	}

	private void clearImageCache() {
		if (map != null && map.size() > 0) {
			DebugLog.debug("\u6e05\u9664\u56fe\u7247\u7f13\u5b58 " + map.size());
			Iterator<String> it = map.keySet().iterator();
			int count = 0;
			while (it.hasNext()) {
				count++;
				Bitmap b = map.get(it.next());
				DebugLog.debug("\u5f00\u59cb\u9500\u6bc1 " + count);
				if (b != null) {
					BitmapRecycler.recycle(b);
				}
			}
			DebugLog.debug("\u9500\u6bc1\u5b8c\u6210 ");
			map.clear();
		}
	}

	public void clearSendMessageCache() {
	}

	/**
	 * With loadCount -1 it replaces totalMsgList with the batch and scrolls to the bottom;
	 * otherwise it prepends the first loadCount messages and scrolls to history. Example:
	 * loadCount 20 with a 30-message batch prepends entries 0 to 19. A null batch only records
	 * loadCount and returns.
	 */
	public void setMessages_queue(ArrayList<Message> messages_queue, int loadCount) {
		this.loadCount = loadCount;
		if (null == messages_queue) {
			return;
		}
		// Reset before the list is rebuilt; clearShowTimes below also blanks each message's
		// showTime.
		preTimetemp = null;
		this.messages = messages_queue;
		needScroll = true;
		try {
			for (int i = 0; i < this.messages.size(); i++) {

				Message msg = messages_queue.get(i);
				// The flag is recomputed on every load. Only messages whose bare JID differs from
				// the current user's can be added, and the contains check (Message equality) keeps
				// limitMsgList free of duplicates across reloads.
				msg.isMoneyLimit = false;
				// Messages without a sender are never flagged here.
				if (msg.getFrom() != null) {
					if (!StringUtil.parseBareJid(msg.getFrom()).equals(StringUtil.parseBareJid(App.myVcard.getJid()))) {
						if (ArrayIndexUtil.isMoneyLimitMessage(ctx, msg.getBody()) && !limitMsgList.contains(msg)) {
							msg.isMoneyLimit = true;
							limitMsgList.add(msg);
						}

					}
				}

			}
			if (loadCount == -1) {
				totalMsgList.clear();
				totalMsgList.addAll(messages_queue);
			} else {
				// loadCount must not exceed the batch size. Otherwise subList throws, the catch
				// below absorbs it, no refresh happens, and the history scroll is still posted.
				totalMsgList.addAll(0, messages_queue.subList(0, loadCount));
			}

			clearShowTimes();
			chatAdapte.notifyDataSetChanged();
		} catch (Exception e) {

		}
		// A delay of 0 still defers the scroll to a later message-loop pass, after the adapter
		// refresh has been requested.
		if (loadCount == -1) {
			new Handler().postDelayed(scrollToBottomTask, 0);
		} else {
			new Handler().postDelayed(scrollToHistoryTask, 0);
		}
	}

	private void clearShowTimes() {
		for (Message message : totalMsgList) {
			message.showTime = "";
		}

	}

	/**
	 * Appends one message unless its msgId equals one already in totalMsgList, then refreshes and
	 * scrolls to the bottom. message.getMsgId() must be non-null. Unlike bulk loads, it flags
	 * money-limit messages whatever the sender and never adds to limitMsgList.
	 */
	public void setMessage(Message message) {
		needScroll = false;
		boolean isRepeat = false;
		if (null != totalMsgList && totalMsgList.size() != 0) {
			for (int i = 0; i < totalMsgList.size(); i++) {
				if (message.getMsgId().equals(totalMsgList.get(i).getMsgId())) {
					isRepeat = true;
				}
			}
		}
		if (isRepeat == false) {
			message.isMoneyLimit = false;
			if (ArrayIndexUtil.isMoneyLimitMessage(ctx, message.getBody())) {
				message.isMoneyLimit = true;
				// 送出去的不加入到收款限制中

			}

			if (message != null) {
				if (totalMsgList != null) {
					totalMsgList.add(message);
				}
				chatAdapte.notifyDataSetChanged();
				new Handler().postDelayed(scrollToBottomTask, 0);
			}

		}
	}

	/**
	 * Both scroll runnables hold this instance.
	 */
	private Runnable scrollToBottomTask = new ScrollToBottomRunnable(ChatMsgUtil.this);
	private Runnable scrollToHistoryTask = new ScrollToLastRunnable(ChatMsgUtil.this);

	private boolean needScroll = false;

	public void scrollToBottom() {
		new Handler().postDelayed(scrollToBottomTask, 0);
	}

	/**
	 * Money-limit messages from other senders, filled only by setMessages_queue and never cleared
	 * in this class.
	 */
	public ArrayList<Message> limitMsgList = new ArrayList<Message>();

	public View.OnClickListener mOnClickListener;

	public LayoutInflater layoutInflater;

	public ALIapJumpUtils mJumpUtils;

	/**
	 * The list the adapter shows: replaced on full loads, prepended on history loads, appended by
	 * setMessage.
	 */
	public ArrayList<Message> totalMsgList = new ArrayList<Message>();

	/**
	 * When sending data is enabled, broadcasts a request with the bar id under "barid"; otherwise
	 * it shows a centered network-error toast and sends nothing.
	 */
	public void clickEnterChatbar(String barid) {
		if (App.isSendDataEnable()) {
			Intent intent = new Intent(Events.ACTION_REQUEST_TO_CLICK_ENTER_CHATBAR);
			intent.putExtra("barid", barid);
			ctx.sendBroadcast(intent);
		} else {
			ToastManager.getInstance().showCenterToast(ctx.getResources().getString(R.string.string_network_error));
		}

	}

	public Date preTimetemp;

	/**
	 * 顺序播放状态的动画
	 */
	public static int[] game_prop_dice_run_rids = { R.drawable.chat_game_dice_flash1, R.drawable.chat_game_dice_flash2, R.drawable.chat_game_dice_flash3,
			R.drawable.chat_game_dice_flash4 };

	/**
	 * 顺序播放石头剪刀布的动画
	 */
	public static int[] game_prop_marra_run_rids = { R.drawable.chat_game_morra1, R.drawable.chat_game_morra2, R.drawable.chat_game_morra3 };

	/**
	 * 传入游戏id和值，返回图片
	 * 
	 * @param idStr
	 * @param valStr
	 * 
	 * @return
	 */
	public static int getGamePropRidByIdAndVal(String idStr, String valStr) {
		// Returns -1 for null or empty input, for any id other than "1" (dice, values 1 to 6) or
		// "2" (morra, values 1 to 3), and for a value outside that range. For example ("2","3")
		// gives chat_game_morra3 and ("2","4") gives -1.
		if (StringUtil.isNullOrEmpty(idStr) || StringUtil.isNullOrEmpty(valStr)) {
			return -1;
		}
		int resourceId = -1;

		if (idStr.equals("1")) {
			if (valStr.equals("1")) {
				resourceId = R.drawable.chat_game_dice1;
			} else if (valStr.equals("2")) {
				resourceId = R.drawable.chat_game_dice2;
			} else if (valStr.equals("3")) {
				resourceId = R.drawable.chat_game_dice3;
			} else if (valStr.equals("4")) {
				resourceId = R.drawable.chat_game_dice4;
			} else if (valStr.equals("5")) {
				resourceId = R.drawable.chat_game_dice5;
			} else if (valStr.equals("6")) {
				resourceId = R.drawable.chat_game_dice6;
			}
		} else if (idStr.equals("2")) {
			if (valStr.equals("1")) {
				resourceId = R.drawable.chat_game_morra1;
			} else if (valStr.equals("2")) {
				resourceId = R.drawable.chat_game_morra2;
			} else if (valStr.equals("3")) {
				resourceId = R.drawable.chat_game_morra3;
			}
		}

		return resourceId;
	}

	/** 获取大尺寸图片 **/
	public static int getGamePropRidByIdAndValForLarge(String idStr, String valStr) {
		// Same id and value table as getGamePropRidByIdAndVal but using the large drawables; it
		// returns -1 on the same misses.
		if (StringUtil.isNullOrEmpty(idStr) || StringUtil.isNullOrEmpty(valStr)) {
			return -1;
		}
		int resourceId = -1;

		if (idStr.equals("1")) {
			if (valStr.equals("1")) {
				resourceId = R.drawable.chat_game_dice_large_1;
			} else if (valStr.equals("2")) {
				resourceId = R.drawable.chat_game_dice_large_2;
			} else if (valStr.equals("3")) {
				resourceId = R.drawable.chat_game_dice_large_3;
			} else if (valStr.equals("4")) {
				resourceId = R.drawable.chat_game_dice_large_4;
			} else if (valStr.equals("5")) {
				resourceId = R.drawable.chat_game_dice_large_5;
			} else if (valStr.equals("6")) {
				resourceId = R.drawable.chat_game_dice_large_6;
			}
		} else if (idStr.equals("2")) {
			if (valStr.equals("1")) {
				resourceId = R.drawable.chat_game_morra_large_1;
			} else if (valStr.equals("2")) {
				resourceId = R.drawable.chat_game_morra_large_2;
			} else if (valStr.equals("3")) {
				resourceId = R.drawable.chat_game_morra_large_3;
			}
		}

		return resourceId;
	}

	/**
	 * Returns true only right after broadcasting a download request. That needs a file id with no
	 * local file under AUDIO_PATH, plus either no file path or a path that does not exist. The
	 * msgId travels as "viewid". Returns false when the audio is already local or there is no file
	 * id.
	 */
	final boolean downloadVoiceAttachment(Message message) {
		if (!StringUtil.isEmpty(message.getFilePath())) {
			if (!new File(message.getFilePath()).exists()) {
				if (!StringUtil.isEmpty(message.getFIleId())) {
					String localFile = App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId());
					if (StringUtil.isEmpty(localFile)) {
						Intent intent = new Intent(Events.ACTION_DOWNLOAD_ATTACHMENT);
						intent.putExtra("fileid", message.getFIleId());
						intent.putExtra("viewid", message.getMsgId());
						intent.putExtra("path", App.AUDIO_PATH);
						ctx.sendBroadcast(intent);
						return true;
					}
				}
			}
		} else {
			if (!StringUtil.isEmpty(message.getFIleId())) {
				String localFile = App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId());
				if (StringUtil.isEmpty(localFile)) {
					Intent intent = new Intent(Events.ACTION_DOWNLOAD_ATTACHMENT);
					intent.putExtra("fileid", message.getFIleId());
					intent.putExtra("viewid", message.getMsgId());
					intent.putExtra("path", App.AUDIO_PATH);
					ctx.sendBroadcast(intent);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Plays from the stored path if it exists, else from the local copy found by file id, and
	 * marks voiceIsRead once a source is found. If audio is already playing it stops instead, so
	 * repeated calls toggle. The handler gets what 2 on start and 3 on stop; with no source
	 * nothing happens.
	 */
	final void playVoiceMessage(Message message) {
		if (!StringUtil.isEmpty(message.getFilePath())) {
			if (new File(message.getFilePath()).exists()) {
				message.voiceIsRead = true;
				if (null != video && !video.isPlayAudio()) {
					video.playAudio(message.getFilePath());
					video.setViewId(message.getMsgId());
					handler.sendEmptyMessage(2);
				} else {
					video.stopAudo();
					handler.sendEmptyMessage(3);
				}
			} else {
				if ((message.getFIleId() != null && message.getFIleId().length() > 0)) {
					String localFile = App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId());
					if (!StringUtil.isEmpty(localFile)) {
						message.voiceIsRead = true;
						if (video != null && !video.isPlayAudio()) {
							video.playAudio(localFile);
							video.setViewId(message.getMsgId());
							handler.sendEmptyMessage(2);
						} else {
							video.stopAudo();
							handler.sendEmptyMessage(3);
						}
					}
				}
			}
		} else {
			if ((message.getFIleId() != null && message.getFIleId().length() > 0)) {
				String localFile = App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId());
				if (!StringUtil.isEmpty(localFile)) {
					message.voiceIsRead = true;
					if (video != null && !video.isPlayAudio()) {
						video.playAudio(localFile);
						video.setViewId(message.getMsgId());
						handler.sendEmptyMessage(2);
					} else {
						video.stopAudo();
						handler.sendEmptyMessage(3);
					}
				}
			}
		}
	}

	/**
	 * Holds view references for one chat row. As a non-static inner class, each instance is tied
	 * to a ChatMsgUtil.
	 */
	public class ViewHolder {
		public RelativeLayout chatLike;
		public RelativeLayout chatVoice;
		public ImageView iv_famous;
		public TextView dynamic;
		public LinearLayout edit_person_intro_layout;
		public NetworkedCacheableImageView face_image;
		public FrameLayout face_image_bg;
		public GifImageView gifImageView;
		public GifMovieView gifView;
		public ImageView magic_face_play;
		public ImageView chatImage;
		public ImageView voicenoreadImage;
		public ImageView imagenoreadImage;
		public ImageView chatVoiceImage;
		public LinearLayout chatVoice_bg_layout;
		public LinearLayout chat_text_layout;
		public TextView chatText;
		public ProgressBar progress;
		public NetworkedCacheableImageView chat_avatar;
		public TextView txt_not_show_again;
		public LinearLayout layout_limit_money;
		public TextView txt_limit_money;
		public TextView timetemp;
		public TextView chat_time_txt;
		public NetworkedCacheableImageView chatLikeImg;
		public TextView chatLikeText;
		public TextView chatLikeBackText;
		public TextView chat_like_share_text;
		public RelativeLayout rl_chat_body;
		public RunGigImageView runGamegifView;

		// 甩签子
		public LinearLayout ll_ball_desc;
		public NetworkedCacheableImageView iv_ball_head;
		public TextView tv_ball_desc;
		public ImageView iv_ball;

		public boolean isRightMessage;

	}

	/**
	 * Shared player created in the constructor with a VoicePlaybackCallback; its isPlayAudio state
	 * picks between play and stop.
	 */
	public VideoRecorder video;

	/**
	 * Same play/stop toggle as playVoiceMessage. When the message differs from currentVoiceMsg,
	 * stopAudio runs first so the previous audio is stopped before the toggle. Afterwards the
	 * message becomes current and an UpdateRowRunnable is posted for it, even when nothing played.
	 */
	public void playVideo(Message message) {
		if (!message.equals(currentVoiceMsg)) {
			stopAudio();
		}
		if (!StringUtil.isEmpty(message.getFilePath())) {
			if (new File(message.getFilePath()).exists()) {
				message.voiceIsRead = true;
				if (null != video && !video.isPlayAudio()) {
					video.playAudio(message.getFilePath());
					video.setViewId(message.getMsgId());
					handler.sendEmptyMessage(2);
				} else {
					video.stopAudo();
					handler.sendEmptyMessage(3);
				}
			} else {
				if ((message.getFIleId() != null && message.getFIleId().length() > 0)) {
					String localFile = App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId());
					if (!StringUtil.isEmpty(localFile)) {
						message.voiceIsRead = true;
						if (video != null && !video.isPlayAudio()) {
							video.playAudio(localFile);
							video.setViewId(message.getMsgId());
							handler.sendEmptyMessage(2);
						} else {
							video.stopAudo();
							handler.sendEmptyMessage(3);
						}
					}
				}
			}
		} else {
			if ((message.getFIleId() != null && message.getFIleId().length() > 0)) {
				String localFile = App.getLocalFileByFileId(App.AUDIO_PATH, message.getFIleId());
				if (!StringUtil.isEmpty(localFile)) {
					message.voiceIsRead = true;
					if (video != null && !video.isPlayAudio()) {
						video.playAudio(localFile);
						video.setViewId(message.getMsgId());
						handler.sendEmptyMessage(2);
					} else {
						video.stopAudo();
						handler.sendEmptyMessage(3);
					}
				}
			}
		}
		currentVoiceMsg = message;
		handler.post(new UpdateRowRunnable(this, message));
	}

	public void stopAudio() {
		if (null != video) {
			video.stopAudo();
		}
	}

	/**
	 * Returns the duration in whole seconds as a string, truncated: 4500 ms gives "4". Prepare
	 * failures are only printed, and "0" results when reading the duration throws. The field is
	 * nulled at the end, so each call builds and releases a fresh MediaPlayer.
	 */
	public String getVideoTime(String filePath) {

		int time = 0;
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
				try {
					mediaPlayer.setDataSource(filePath);
					mediaPlayer.prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			time = mediaPlayer.getDuration();
			time = time / 1000;
		} catch (Exception e) {

			e.printStackTrace();
		}

		String result = String.valueOf(time);

		mediaPlayer.release();
		mediaPlayer = null;
		return result;

	}

	/**
	 * Stops only when audio is playing; exceptions are printed, not thrown.
	 */
	public void stopPlay() {
		try {
			if (null != video && video.isPlayAudio()) {
				video.stopAudo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns 1 when the latest batch is empty or holds at most one message from the current user.
	 * It returns 0 as soon as a second own message is seen; for example, own messages at positions
	 * 2 and 5 give 0 upon reaching 5.
	 */
	public int getRobotChatResp() {
		int needResp = 0;
		if (null == messages || messages.size() == 0) {
			needResp = 1;
			return needResp;
		} else {
			int cont = 0;
			for (Message msg : messages) {
				if (StringUtil.parseBareJid(msg.getFrom()).equals(StringUtil.parseBareJid(App.myVcard.getJid()))) {
					cont++;
					if (cont > 1) {
						return needResp;
					}
				}
			}
			if (cont <= 1)
				needResp = 1;
		}
		return needResp;
	}

}
