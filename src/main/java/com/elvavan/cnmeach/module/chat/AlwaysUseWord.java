/*
 * Phrase picker that shows the user's own saved terms, loaded from the local database, above
 * recommended words requested by broadcast. onStart rebuilds the custom list each time the screen
 * becomes visible, and a receiver feeds the recommended list. Tapping a word returns it as the
 * "WORD" result. Long-pressing a custom term opens a delete dialog whose listeners act on this
 * activity.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.view.AlwaysUseWordItem;

import java.util.ArrayList;

import net.dalrira.MyApproachedTerms;

public class AlwaysUseWord extends TitleBarActivity {

	private final String tag = "AlwaysUseWord";
	/**
	 * Copy of the database's saved terms, refilled by loadApproachedTerms; item listeners index
	 * into it by position.
	 */
	ArrayList<MyApproachedTerms> approachedTerms = new ArrayList<MyApproachedTerms>();
	/**
	 * Recommended words drawn by refreshFrequentWords.
	 */
	ArrayList<String> frequentWords = new ArrayList<String>();
	private LinearLayout customListLayout;
	private LinearLayout frequentListLayout;
	private RelativeLayout customButton;
	private View.OnClickListener clickListener = new AlwaysUseWordClickListener(this);
	private BroadcastReceiver commonTipsReceiver = new CommonTipsReceiver(this);

	// Lets the word item listeners return the chosen word
	static void deliverWord(AlwaysUseWord activity, String word) {
		activity.finishWithWord(word);
	}

	// Lets the long click listener open the delete dialog
	static void confirmDelete(AlwaysUseWord activity, MyApproachedTerms word) {
		activity.showDeleteDialog(word);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, tag);
		setContentLayout(R.layout.always_use_word);
		initViews();
		requestCommonTips();
		// Turns off the slide setting and hides the title bar's right button for this screen.
		setSligConfig(SligConfig.NON);
		hideRightButton(true);
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshCustomWords();
	}

	private void initViews() {
		leftUseImageButton(false);
		setCenterTextViewMessage(R.string.string_frequent_used_words);

		customListLayout = (LinearLayout) findViewById(R.id.list_custom);
		frequentListLayout = (LinearLayout) findViewById(R.id.list_frequent);
		customButton = (RelativeLayout) findViewById(R.id.btn_custom);
		findViewById(R.id.view_back).setOnClickListener(clickListener);
		customButton.setOnClickListener(clickListener);
		setBackView(findViewById(R.id.view_back));
	}

	/**
	 * The receiver is registered before the request broadcast, and the request goes out only when
	 * sending is enabled.
	 */
	private void requestCommonTips() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Events.NOTIFY_UI_RECEIVE_THE_COMMON_TIPS);
		registerReceiver(commonTipsReceiver, filter);
		if (App.isSendDataEnable()) {
			showLoadingProgress();
			sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_COMMON_TIPS));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Any open dialog is dismissed before the screen finishes as cancelled.
			dialogDismiss();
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
			unregisterReceiver(commonTipsReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void finishWithWord(String word) {
		Intent intent = new Intent();
		intent.putExtra("WORD", word);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void loadApproachedTerms() {
		// The copy is cleared first so that an empty database result leaves no stale terms.
		approachedTerms.clear();
		ArrayList<MyApproachedTerms> terms = App.dbUtil.getMyApproachedTermsList();
		if (terms.size() > 0) {
			approachedTerms.addAll(terms);
		}
	}

	/**
	 * Reloads the terms, then redraws them. With none, the custom button takes the stand-alone
	 * style and the list is hidden. Otherwise the button takes the top style and the items follow
	 * it: every term but the last is center (2) and the last is bottom (1). So 3 terms give 2,2,1,
	 * and 1 term gives just 1 because the loop does not run.
	 */
	final void refreshCustomWords() {
		loadApproachedTerms();
		if (frequentWords == null || approachedTerms.size() <= 0) {
			// 只显示推荐词汇
			customButton.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
			customListLayout.removeAllViews();
			customListLayout.setVisibility(View.GONE);
		} else {
			// 刷新自定义词汇
			customButton.setBackgroundResource(R.drawable.setting_bg_1up_selector);
			customListLayout.removeAllViews();
			for (int i = 0; i < approachedTerms.size() - 1; i++) {
				addCustomWordItem(2, i);
			}
			addCustomWordItem(1, approachedTerms.size() - 1);
			customListLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Background choice matches the other lists. The click and long-click listeners hold position,
	 * so approachedTerms must not change without a redraw, which refreshCustomWords always does
	 * together with reloading.
	 */
	private void addCustomWordItem(int type, int position) {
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
		customWordItem.tvAlwaysUseWord.setText(approachedTerms.get(position).getBody());
		customWordItem.setGravity(android.view.Gravity.CENTER);
		customWordItem.setOnClickListener(new CustomWordClickListener(this, position));
		customWordItem.setOnLongClickListener(
														new CustomWordLongClickListener(this, position));
		customListLayout.addView(customWordItem);
	}

	private void showDeleteDialog(final MyApproachedTerms word) {
		// The dialog has two entries, delete and cancel; both dialog styles get a listener bound
		// to this term.
		String[] items = new String[] { getString(R.string.dialog_del_picture),
				getString(R.string.string_cancel) };
		if (!App.isUseNewDialog) {

			// The dialog is kept in the inherited alertDialogUtil field rather than a local
			// variable.
			alertDialogUtil = new AlertDialogUtil(this, true, false, "", items, false);
			alertDialogUtil.setItemListener(new DeleteWordItemListener(this, word));
			alertDialogUtil.showDialog();
		} else {
			AlertDialogCreator alertDialogCreator = AlertDialogCreator.createNoButtonWithListItemDialog(this,false, items);
			alertDialogCreator.setItemClickListener(new DeleteDialogItemClickListener(this, word, alertDialogCreator));
			alertDialogCreator.showDialog();
		}
	}

	/**
	 * Does nothing when the list is empty. With several words they are drawn top, center...,
	 * bottom (3 words give 0,2,1), and a single word gets the stand-alone style.
	 */
	final void refreshFrequentWords() {
		if (frequentWords != null && frequentWords.size() >= 1) {
			// 刷新推荐词汇
			frequentListLayout.removeAllViews();
			if (frequentWords.size() > 1) {
				addFrequentWordItem(0, 0);
				for (int i = 1; i < frequentWords.size() - 1; i++) {
					addFrequentWordItem(2, i);
				}
				addFrequentWordItem(1, frequentWords.size() - 1);
				frequentListLayout.setVisibility(View.VISIBLE);
			} else {
				addFrequentWordItem(-1, 0);
			}
		}
	}

	/**
	 * Same background mapping as addCustomWordItem, but reads frequentWords and attaches only a
	 * click listener.
	 */
	private void addFrequentWordItem(int type, int position) {
		AlwaysUseWordItem frequentWordItem = new AlwaysUseWordItem(this);
		switch (type) {
			case -1:
				frequentWordItem.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
				break;
			case 0:
				frequentWordItem.setBackgroundResource(R.drawable.setting_bg_1up_selector);
				break;
			case 2:
				frequentWordItem.setBackgroundResource(R.drawable.setting_bg_2center_selector);
				break;
			case 1:
				frequentWordItem.setBackgroundResource(R.drawable.setting_bg_3down_selector);
				break;
			default:
				frequentWordItem.setBackgroundResource(R.drawable.setting_bg_2center_selector);
				break;
		}
		frequentWordItem.tvAlwaysUseWord.setText(frequentWords.get(position));
		frequentWordItem.setGravity(android.view.Gravity.CENTER);
		frequentWordItem.setOnClickListener(new FrequentWordClickListener(this, position));
		frequentListLayout.addView(frequentWordItem);
	}
}
