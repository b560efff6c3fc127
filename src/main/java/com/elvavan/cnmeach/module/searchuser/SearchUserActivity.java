/*
 * Builds a user search from either the typed keyword or three picked conditions, sends it as a
 * broadcast, and fills the list from the result broadcast. The users list and the adapter's
 * strings are kept in step, row for row, so a tapped position picks the matching User. Each
 * condition label opens a choice dialog whose pick sets an index on the shared
 * AdvanceSearchCondition and redraws the labels. The result receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.elvavan.cnmeach.module.searchuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.searchuser.entity.AdvanceSearchCondition;

import java.util.ArrayList;

/**
 * Finds users by nick or id, or by sex, age and distance (AdvanceSearchCondition): sends
 * ACTION_REQUEST_SEARCH_USER and lists the users of NOTIFY_UI_GET_SEARCH_RESULT (extra "users");
 * a user opens his profile.
 */
public class SearchUserActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Edited by the choice dialogs and read both for the labels and for the request extras.
	 */
	final AdvanceSearchCondition condition = new AdvanceSearchCondition();
	/**
	 * Parallel to the adapter, with the same length and the same order.
	 */
	final ArrayList<User> users = new ArrayList<User>();
	private ArrayAdapter<String> adapter;
	private EditText keywordEdit;
	private TextView sexText;
	private TextView ageText;
	private TextView distanceText;

	private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every result ends the loading state first, even an empty one.
			dismissLoadingProgress();
			ArrayList<User> found = (ArrayList<User>) intent.getSerializableExtra("users");
			// Both are cleared before filling, so a new result replaces the old one instead of
			// adding to it. A missing "users" extra leaves them empty and shows the no-result
			// text.
			users.clear();
			adapter.clear();
			if (found != null) {
				users.addAll(found);
				for (User user : found) {
					// Each row reads the nick, two spaces, then the id from the jid.
					adapter.add(user.getNick() + "  " + user.getIdFromJid());
				}
			}
			findViewById(R.id.tv_no_result).setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "SearchUserActivity");
		setContentRes(R.layout.search_user);
		keywordEdit = (EditText) findViewById(R.id.et_search);
		sexText = (TextView) findViewById(R.id.tv_sex);
		ageText = (TextView) findViewById(R.id.tv_age);
		distanceText = (TextView) findViewById(R.id.tv_distance);
		// One listener covers back, search and the three condition labels, and onClick tells them
		// apart by id.
		for (int id : new int[] { R.id.bt_back, R.id.bt_search, R.id.tv_sex, R.id.tv_age, R.id.tv_distance }) {
			findViewById(id).setOnClickListener(this);
		}
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = (ListView) findViewById(R.id.lv_users);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		registerReceiver(resultReceiver, new IntentFilter(Events.NOTIFY_UI_GET_SEARCH_RESULT));
		// Fills the labels from the condition's starting indexes.
		showCondition();
	}

	private void showCondition() {
		sexText.setText(condition.getSex2Text());
		ageText.setText(condition.getAge2Text());
		distanceText.setText(condition.getDistance2Text());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_back) {
			finish();
		} else if (id == R.id.bt_search) {
			search();
		} else {
			// Any clicked id other than back, search, sex or age is treated as distance. The
			// dialog title is the label's current text.
			final int array = id == R.id.tv_sex ? R.array.search_condition_sex
					: id == R.id.tv_age ? R.array.search_condition_age : R.array.search_condition_distance;
			// Copied into a final local so the dialog callback can tell which condition it edits.
			final int which = id;
			final AlertDialogUtil dialog = new AlertDialogUtil(this, true, true, ((TextView) v).getText().toString(),
					getResources().getStringArray(array));
			dialog.setItemListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int index) {
					// index is the picked row of that condition's array and is stored as its
					// index; the labels are redrawn before the dialog closes.
					if (which == R.id.tv_sex) {
						condition.setSexIndex(index);
					} else if (which == R.id.tv_age) {
						condition.setAgeIndex(index);
					} else {
						condition.setDistanceIndex(index);
					}
					showCondition();
					dialog.dismissDialog();
				}
			});
			dialog.showDialog();
		}
	}

	/** A keyword searches by nick or id; without one the conditions are sent. */
	private void search() {
		// When sending is not allowed, nothing happens: no request is sent and no loading state is
		// shown.
		if (!App.isSendDataEnable()) {
			return;
		}
		Intent request = new Intent(Events.ACTION_REQUEST_SEARCH_USER);
		// The keyword is trimmed first, so one made only of spaces counts as empty and the search
		// falls back to the conditions.
		String keyword = keywordEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			// With a keyword, the sex, age and distance extras are not sent at all.
			request.putExtra("keyword", keyword);
		} else {
			request.putExtra("sex", condition.getSex());
			request.putExtra("agefrom", condition.getAgeFrom());
			request.putExtra("ageto", condition.getAgeTo());
			request.putExtra("distance", condition.getDistance());
		}
		// Loading shows only once a request is about to go, and the result receiver dismisses it.
		showLoadingProgress();
		sendBroadcast(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes users directly, which holds because the adapter rows are added in the
		// same order.
		startMyActivity(new Intent(this, NewFriendInfo.class).putExtra("user", users.get(position)));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(resultReceiver);
		super.onDestroy();
	}
}
