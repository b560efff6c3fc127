/*
 * A translucent activity that shows a dice or rock-paper-scissors rolling animation and picks a
 * random result. onCreate reads the game type and publish options from the intent, chooses the
 * result value, and starts RunGigImageView with the frames and the result image. It also schedules
 * a DelayedResultTask after 1.5 seconds. sendGameResult broadcasts the result as a TweetGame
 * publish request. A PlazaPublishReceiver listens for plaza publish broadcasts from onCreate until
 * onDestroy.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ChatMsgUtil;
import com.elvavan.cnmeach.common.view.RunGigImageView;
import com.elvavan.cnmeach.common.view.gifplayer.GifMovieView;

import java.util.Random;

import net.dalrira.TweetGame;

public class GameGIfRunActivity extends BaseActivity {
	private final String TAG = GameGIfRunActivity.class.getSimpleName();
	RunGigImageView runGifView;
	private GifMovieView gifView;
	private ImageView resultView;
	private String gameType;
	private String resultValue;
	private boolean isTop;
	/**
	 * Both values are replaced in onCreate by the "group" and "org" intent extras.
	 */
	private String group = "1", org = null;

	/**
	 * Rolling frames for game type "1"; morraFrames below serve type "2".
	 */
	private int[] diceFrames = { R.drawable.chat_game_dice_flash_large_1, R.drawable.chat_game_dice_flash_large_2, R.drawable.chat_game_dice_flash_large_3,
			R.drawable.chat_game_dice_flash_large_4 };
	private int[] morraFrames = { R.drawable.chat_game_morra_large_1, R.drawable.chat_game_morra_large_2, R.drawable.chat_game_morra_large_3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the layout inflates with the translucent
		// style.
		setTheme(R.style.translucent);
		setContentView(R.layout.gamegifrun);
		gameType = getIntent().getStringExtra("type");
		isTop = getIntent().getBooleanExtra("isTop", false);
		group = getIntent().getStringExtra("group");
		org = getIntent().getStringExtra("org");
		gifView = (GifMovieView) findViewById(R.id.gifView);
		resultView = (ImageView) findViewById(R.id.resultView);
		runGifView = (RunGigImageView) findViewById(R.id.runGamegifView);
		runGifView.setVisibility(View.VISIBLE);

		// b is the number of outcomes: 6 for dice ("1"), 3 for morra ("2"), and 6 for any other
		// type.
		int b = 6;
		if (gameType.equals("1")) {
			b = 6;
		} else if (gameType.equals("2")) {
			b = 3;
		}

		Random r = new Random();
		// The result is always in 1..b. Example: if the inner bound is 100 and nextInt returns 37,
		// then for b = 6 the result is 37 % 6 + 1 = 2.
		int i = (Math.abs(r.nextInt(Math.abs(r.nextInt() + 1)))) % b + 1;
		resultValue = "" + i;
		Handler delayDismissHandler = new Handler();
		// Hands the chosen value to DelayedResultTask, which runs 1500 ms later on this thread's
		// looper.
		delayDismissHandler.postDelayed(new DelayedResultTask(this, i), 1500);
		int resultPic = ChatMsgUtil.getGamePropRidByIdAndValForLarge(gameType, resultValue);

		if (gameType.equals("1")) {
			// Both games use the same duration and interval arguments and differ only in frames.
			// For other types init is skipped, but start still runs.
			runGifView.init(500 * 12, 200, diceFrames, resultPic);
		} else if (gameType.equals("2")) {
			runGifView.init(500 * 12, 200, morraFrames, resultPic);
		}

		runGifView.start();
		registerPublishReceiver();
	}

	
	private BroadcastReceiver receiver = new PlazaPublishReceiver(this);

	private void registerPublishReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Events.ACTION_PLAZA_PUBLISH);
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerPublishReceiver in onCreate.
		unregisterReceiver(receiver);
	}

	/**
	 * gameType must be numeric for parseInt. "org" is added only when it is non-empty.
	 */
	void sendGameResult(int result) {
		Intent intent = new Intent();
		intent.setAction(Events.ACTION_PLAZA_PUBLISH_REQ);
		TweetGame game = new TweetGame();
		game.setType(Integer.parseInt(gameType));
		game.setArg1(result);
		intent.putExtra("mTweetGame", game);
		intent.putExtra("istop", isTop);
		intent.putExtra("group", group);
		if (!TextUtils.isEmpty(org)) {
			intent.putExtra("org", org);
		}
		sendBroadcast(intent);
	}

	/**
	 * A null view is ignored. Otherwise it plays game_over_up with a ViewAnimationListener bound
	 * to that view.
	 */
	public void runDownAnimation(View view) {
		if (view != null) {
			Animation disappearAction = AnimationUtils.loadAnimation(GameGIfRunActivity.this, R.anim.game_over_up);
			disappearAction.setAnimationListener(new ViewAnimationListener(this, view));
			view.startAnimation(disappearAction);
		}
	}
}
