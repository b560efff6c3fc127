/*
 * Screen that shows suggested opening words and returns the tapped one to its caller. On creation
 * it registers a receiver for the strike-tips notification and then broadcasts a request for them.
 * The receiver and item listeners work on this activity's package-level state and methods. Tapping
 * a word finishes with RESULT_OK and a "WORD" extra, while back finishes with RESULT_CANCELED.
 * finish unregisters the receiver.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.AlwaysUseWordItem;

import java.util.ArrayList;

public class AccostedAssistantActivity extends TitleBarActivity {

	private final String tag = "AccostedAssistant";
	/**
	 * Words drawn by refreshWordList, in display order; each item's listener refers to its index
	 * here.
	 */
	ArrayList<String> words = new ArrayList<String>();
	private LinearLayout accostedListLayout;
	private Button nextListButton;
	private View.OnClickListener clickListener = new AccostedAssistantClickListener(this);
	private BroadcastReceiver strikeTipsReceiver = new StrikeTipsReceiver(this);

	// Lets the word item listeners return the chosen word
	static void deliverWord(AccostedAssistantActivity activity, String word) {
		activity.finishWithWord(word);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, tag);
		setContentLayout(R.layout.accosted_assistant_layout);
		initViews();
		requestStrikeTips();
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void initViews() {
		leftUseImageButton(false);
		setCenterTextViewMessage(R.string.string_accosted_assistant_activity_title);

		accostedListLayout = (LinearLayout) findViewById(R.id.list_accosted);
		nextListButton = (Button) findViewById(R.id.btn_get_next_list);
		findViewById(R.id.view_back).setOnClickListener(clickListener);
		nextListButton.setOnClickListener(clickListener);
		setBackView(findViewById(R.id.view_back));
	}

	private void requestStrikeTips() {
		// The receiver is registered before the request goes out so the reply cannot arrive
		// unheard. When sending is disabled, no request is sent and no loading indicator is shown.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Events.NOTIFY_UI_RECEIVE_THE_STRIKE_TIPS);
		registerReceiver(strikeTipsReceiver, filter);
		if (App.isSendDataEnable()) {
			showLoadingProgress();
			sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_STRIKE_TIPS));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		super.finish();
		try {
			unregisterReceiver(strikeTipsReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The chosen word goes back under the "WORD" key with RESULT_OK.
	 */
	private void finishWithWord(String word) {
		Intent intent = new Intent();
		intent.putExtra("WORD", word);
		setResult(RESULT_OK, intent);
		finish();
	}



	/**
	 * An empty list leaves the layout untouched. With several words the first is drawn as top (0),
	 * the middle ones as center (2) and the last as bottom (1), so 4 words give 0,2,2,1. A single
	 * word gets the stand-alone style (-1), and this branch does not change visibility.
	 */
	final void refreshWordList() {
		if (words.size() >= 1) {
			accostedListLayout.removeAllViews();
			if (words.size() > 1) {
				addWordItem(0, 0);
				for (int i = 1; i < words.size() - 1; i++) {
					addWordItem(2, i);
				}
				addWordItem(1, words.size() - 1);
				accostedListLayout.setVisibility(View.VISIBLE);
			} else {
				addWordItem(-1, 0);
			}
		}
	}

	/**
	 * type picks the rounded background: -1 alone, 0 top, 2 center, 1 bottom, and any other value
	 * center. The click listener gets position so it can look the word up in words.
	 */
	private void addWordItem(int type, int position) {
		AlwaysUseWordItem customWordItem = new AlwaysUseWordItem(this);
		switch (type) {
			case -1:
				customWordItem.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
				break;
			case 0:
				customWordItem.setBackgroundResource(R.drawable.setting_bg_1up_selector);
				break;
			case 2:
				customWordItem.setBackgroundResource(R.drawable.setting_bg_2center_selector);
				break;
			case 1:
				customWordItem.setBackgroundResource(R.drawable.setting_bg_3down_selector);
				break;
			default:
				customWordItem.setBackgroundResource(R.drawable.setting_bg_2center_selector);
				break;
		}
		customWordItem.tvAlwaysUseWord.setText(words.get(position));
		customWordItem.setGravity(android.view.Gravity.CENTER);
		customWordItem.setOnClickListener(new AccostedWordClickListener(
														this, position));
		accostedListLayout.addView(customWordItem);
	}
}
