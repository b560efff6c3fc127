/*
 * BroadcastReceiver that turns two plaza request actions into calls on the static
 * TalreraService.adapter: a tweet-list request and a publish request. Each value is read from an
 * Intent extra under a fixed key and passed on. The primitive extras have defaults.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.dalrira.MagicReq;
import net.dalrira.TrueWordAsk;
import net.dalrira.TruwWordAnswer;
import net.dalrira.TweetGame;

class PlazaRequestReceiver extends BroadcastReceiver {
	final TalreraService service;

	PlazaRequestReceiver(TalreraService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// An Intent without an action is dropped. Actions other than these two make no call.
		if (action != null) {
			if (action.equals(Events.ACTION_PLAZA_TWEETLIST_REQ)) {
				// Missing extras default to lastid -1, count 80 and reqtype 0. A missing group
				// arrives as null.
				int lastid = intent.getIntExtra("lastid", -1);
				int count = intent.getIntExtra("count", 80);
				int type = intent.getIntExtra("reqtype", 0);
				String group = intent.getStringExtra("group");
				// The last argument of tweetlist is always null.
				TalreraService.adapter.tweetlist(lastid, count, type, group, null);
			} else if (action.equals(Events.ACTION_PLAZA_PUBLISH_REQ)) {
				boolean istop = intent.getBooleanExtra("istop", false);
				String color = intent.getStringExtra("color");
				ArrayList<String> jids = intent.getStringArrayListExtra("jids");
				String body = intent.getStringExtra("body");
				String type = intent.getStringExtra("type");
				// Each serializable extra is cast directly. A missing extra gives null, and an
				// extra of another class raises ClassCastException.
				MagicReq mMagicReq = (MagicReq) intent.getSerializableExtra("mMagicReq");
				String group = intent.getStringExtra("group");
				TrueWordAsk mTrueWordAsk = (TrueWordAsk) intent.getSerializableExtra("mTrueWordAsk");
				TruwWordAnswer mTruwWordAnswer = (TruwWordAnswer) intent.getSerializableExtra("mTruwWordAnswer");
				TweetGame mTweetGame = (TweetGame) intent.getSerializableExtra("mTweetGame");
				String voice = intent.getStringExtra("voice");
				// The voice length is read from key "len" and the original uri from key "org".
				// These keys differ from the variable names.
				String voicelen = intent.getStringExtra("len");
				String originaluri = intent.getStringExtra("org");
				TalreraService.adapter.publish(istop, color, jids, body, mMagicReq, group, mTrueWordAsk, mTruwWordAnswer, mTweetGame,
						voice, voicelen, originaluri);
			}
		}
	}
}
