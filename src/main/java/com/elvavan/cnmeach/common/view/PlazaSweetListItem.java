/*
 * A reusable feed row: it inflates its layout into itself once, then showSweet fills the sender's
 * nick and avatar, the text and a game result picture from one Tweet. retsetView must run before
 * reuse, because showSweet sets the avatar and game picture only when the tweet has them and never
 * hides the game view.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ChatMsgUtil;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.piazza.Tweet;

import net.dalrira.Skill;
import net.dalrira.TweetGame;

/**
 * Plaza feed row: inflates plaza_sweet_list_item into itself and shows one tweet's sender
 * (avatar and nick) and its text, the name of the skill it carries, and the picture of a game
 * post's result (ChatMsgUtil's dice and morra pictures).
 */
public class PlazaSweetListItem extends LinearLayout {

	private NetworkedCacheableImageView avatarView;
	private TextView nickView;
	private TextView textView;
	private ImageView gameView;
	private Handler handler;

	public PlazaSweetListItem(Context context, LayoutInflater inflater) {
		super(context);
		// Inflated with this as the root, so the layout's views become children of this row.
		inflater.inflate(R.layout.plaza_sweet_list_item, this);
		avatarView = (NetworkedCacheableImageView) findViewById(R.id.plaza_sweet_avatar);
		nickView = (TextView) findViewById(R.id.plaza_sweet_nick);
		textView = (TextView) findViewById(R.id.plaza_sweet_text);
		gameView = (ImageView) findViewById(R.id.plaza_sweet_game);
	}

	/** Clears what the previous tweet left before the row is reused. */
	public void retsetView() {
		avatarView.setImageDrawable(null);
		nickView.setText("");
		textView.setText("");
		gameView.setVisibility(GONE);
	}

	public void setNight(boolean isNight) {
		// Night mode uses a dark background with light text, day mode the reverse.
		setBackgroundColor(isNight ? Color.rgb(0x22, 0x22, 0x2a) : Color.WHITE);
		nickView.setTextColor(isNight ? Color.rgb(0x99, 0xbb, 0xff) : Color.rgb(0x22, 0x55, 0xaa));
		textView.setTextColor(isNight ? Color.LTGRAY : Color.DKGRAY);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void showSweet(Context context, Tweet tweet, int position) {
		nickView.setText(tweet.getNick());
		Skill skill = tweet.getSkill();
		// The body wins; with no body the skill's name is shown, and with neither the text is
		// empty.
		textView.setText(tweet.getBody() != null ? tweet.getBody() : skill != null ? skill.getName() : "");
		if (tweet.getAvatar() != null) {
			avatarView.loadImage(tweet.getAvatar());
		}
		TweetGame game = tweet.getGame();
		// -1 marks no picture when there is no game; the same value from the lookup also leaves
		// the game view hidden.
		int picture = game == null ? -1 : ChatMsgUtil.getGamePropRidByIdAndVal("" + game.getType(), "" + game.getArg1());
		if (picture != -1) {
			gameView.setImageResource(picture);
			gameView.setVisibility(VISIBLE);
		}
	}
}
