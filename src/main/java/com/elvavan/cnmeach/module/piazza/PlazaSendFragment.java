/*
 * Composes a plaza post and hands it to the service as a broadcast, then waits for the publish
 * notice to close the host. The same arguments bundle feeds both paths: the text button builds an
 * ACTION_PLAZA_PUBLISH_REQ intent in publish, and the dice button starts the game screen with the
 * pinned flag and group. Each path sets sent first, and publishReceiver acts only once sent is
 * true. The receiver is registered in initData and unregistered in onDestroy.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;

import java.util.ArrayList;

/**
 * Writes a plaza post and asks the service to publish it (Events.ACTION_PLAZA_PUBLISH_REQ); the
 * host closes when the service reports the post published (Events.ACTION_PLAZA_PUBLISH).
 * Arguments: "group" (the organization, "0" or absent for the plaza), "jids" (users to @),
 * "color" and "istop".
 */
public class PlazaSendFragment extends ActivityToFragment {

	EditText textView;
	/**
	 * True once this screen has asked for a publish, by text or through the game; until then an
	 * ACTION_PLAZA_PUBLISH broadcast is ignored and the host stays open.
	 */
	private boolean sent;

	private final BroadcastReceiver publishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// getActivity() is null once the fragment is detached, and then there is no host left
			// to finish.
			if (sent && getActivity() != null) {
				getActivity().finish();
			}
		}
	};

	@Override
	protected void initData() {
		addLayout(R.layout.plaza_send);
		textView = (EditText) findViewById2(R.id.plaza_send_text);
		setViewOnclickListener(R.id.plaza_send_button, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				publish(textView.getText().toString().trim());
			}
		});
		setViewOnclickListener(R.id.plaza_send_dice, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The game publishes its result as the post, so this screen closes with it. Named by
				// class: the game needs the chat's game pictures (ChatMsgUtil).
				Bundle args = getArguments() == null ? new Bundle() : getArguments();
				Intent game = new Intent().setClassName(getActivity(), "com.elvavan.cnmeach.module.piazza.GameGIfRunActivity");
				game.putExtra("type", "1");
				game.putExtra("isTop", args.getBoolean("istop", false));
				String group = args.getString("group");
				game.putExtra("group", group == null ? "0" : group);
				// Set before launching, so the publish broadcast that the game's result produces
				// closes this screen as well.
				sent = true;
				launchActivity(game);
			}
		});
		// Registration lasts until onDestroy; the receiver is registered on every initData call,
		// so initData must run once per fragment instance.
		registerReceiver2(publishReceiver, new IntentFilter(Events.ACTION_PLAZA_PUBLISH));
	}

	/** Sends the publish request for body; an empty body is refused with a toast. */
	void publish(String body) {
		// The caller has already trimmed body, so text made only of spaces or line breaks reaches
		// here empty and is refused as well.
		if (body.length() == 0) {
			ToastManager.getInstance().showCenterToast(getString(R.string.plaza_send_empty));
			return;
		}
		Bundle args = getArguments() == null ? new Bundle() : getArguments();
		Intent intent = new Intent(Events.ACTION_PLAZA_PUBLISH_REQ);
		intent.putExtra("istop", args.getBoolean("istop", false));
		intent.putExtra("color", args.getString("color"));
		// Missing "jids" is sent as an empty list, so the receiving side always gets a list. A
		// missing "group" is sent as "0", the plaza.
		ArrayList<String> jids = args.getStringArrayList("jids");
		intent.putStringArrayListExtra("jids", jids == null ? new ArrayList<String>() : jids);
		intent.putExtra("body", body);
		String group = args.getString("group");
		intent.putExtra("group", group == null ? "0" : group);
		// Set before the broadcast so that a publish notice arriving at once still finds it true.
		sent = true;
		sendBroadcast2(intent);
	}

	@Override
	public void onDestroy() {
		// Matches the registration in initData; without a host activity there is no context to
		// unregister through.
		if (getActivity() != null) {
			unregisterReceiver2(publishReceiver);
		}
		super.onDestroy();
	}
}
