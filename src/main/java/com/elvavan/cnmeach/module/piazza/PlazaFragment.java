/*
 * Fills a ListView from feed(), a sorted snapshot of TalreraService's static caches for the feed
 * that SHOW_TYPE selects. Requests go out as ACTION_PLAZA_TWEETLIST_REQ broadcasts. The service
 * calls the listener methods, and each one only posts refreshTask to the main thread, where the
 * adapter gets a fresh snapshot. Each feed keeps its own paging cursor in TalreraService (lastid,
 * org_lastid, view_org_lastid), and a first-page request resets it to -1. Static fields hold state
 * shared by all instances, including the single MediaPlayer for plaza voices.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import net.calnovan.TalreraService;

/**
 * The plaza tab: the public feed (SHOW_TYPE 0), the user's own organization feed (1) or a
 * viewed organization's feed (2), newest first with the pinned tweet on top. The lists come from
 * the caches of TalreraService, which tells this fragment of each change as its newest
 * ServiceListener.
 */
public class PlazaFragment extends ActivityToFragment implements TalreraService.ServiceListener {

	/** Tweets asked for in one page. */
	static final int PAGE_COUNT = 20;

	/** 0 the plaza, 1 my organization, 2 the organization given by viewOrgId. */
	public static int SHOW_TYPE = 0;
	/** True until the first list request after start or logout. */
	public static boolean isFirstOpen = true;
	/** The send-flower popup of the feed, when shown. */
	public static PopupWindow flowerPopupWindow;
	/**
	 * Read only when SHOW_TYPE is 2; currentGroup copies it into allOrgId.
	 */
	public static String viewOrgId = "0";
	/** The organization id of the feed on show; "0" for the plaza. */
	public static String allOrgId = "0";

	/**
	 * One player shared by all instances; playPlazaAudio and stopPlazaAudioPlay are the only
	 * methods that assign it.
	 */
	private static MediaPlayer audioPlayer;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single Runnable instance, so onDestroy can remove every pending post of it with
	 * removeCallbacks.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};
	ListView listView;
	PlazaTweetAdapter adapter;

	/** Whether a plaza voice is playing. */
	public static boolean isPlaying() {
		return audioPlayer != null && audioPlayer.isPlaying();
	}

	/** Plays a plaza voice from a file or URL, stopping the one before. */
	public static void playPlazaAudio(String path) {
		stopPlazaAudioPlay();
		try {
			// prepare() is synchronous, so a network URL blocks the calling thread until the
			// player is ready. Any failure in these steps releases the player and leaves it null.
			audioPlayer = new MediaPlayer();
			audioPlayer.setDataSource(path);
			audioPlayer.prepare();
			audioPlayer.start();
		} catch (Exception e) {
			stopPlazaAudioPlay();
		}
	}

	public static void stopPlazaAudioPlay() {
		if (audioPlayer != null) {
			// stop() throws IllegalStateException in states where stopping is not allowed; the
			// player is released either way.
			try {
				audioPlayer.stop();
			} catch (IllegalStateException e) {
				// not started yet
			}
			audioPlayer.release();
			audioPlayer = null;
		}
	}

	/** The group the list and publish requests of the feed on show name. */
	public static String currentGroup() {
		// Rewrites allOrgId on every call. SHOW_TYPE 1 with no running service or no organization
		// falls through to "0", the plaza.
		if (SHOW_TYPE == 1 && TalreraService.instance != null && TalreraService.instance.myOrganization != null) {
			allOrgId = TalreraService.instance.myOrganization.getId();
		} else if (SHOW_TYPE == 2) {
			allOrgId = viewOrgId;
		} else {
			allOrgId = "0";
		}
		return allOrgId;
	}

	@Override
	protected void initData() {
		addLayout(R.layout.plaza_fragment);
		listView = (ListView) findViewById2(R.id.plaza_list);
		adapter = new PlazaTweetAdapter(getActivity(), mainHandler);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				// Loads the next page only when scrolling stops with the last row visible. An
				// empty list never triggers this, which leaves the first load to initData.
				if (state == SCROLL_STATE_IDLE && adapter.getCount() > 0
						&& view.getLastVisiblePosition() >= adapter.getCount() - 1) {
					requestList(false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// a post's flower senders
				Tweet tweet = adapter.getTweet(position);
				if (tweet == null) {
					return;
				}
				Intent intent = new Intent(getActivity(), PlazaSenders.class);
				// The message id is sent as a string, and the post's own group takes precedence
				// over the feed on show.
				intent.putExtra("msgId", "" + tweet.getId());
				intent.putExtra("orgId", tweet.getGroup() == null ? currentGroup() : tweet.getGroup());
				launchActivity(intent);
			}
		});
		setViewOnclickListener(R.id.plaza_send, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), PlazaSendActivity.class);
				intent.putExtra("group", currentGroup());
				launchActivity(intent);
			}
		});
		// The listener is registered before the first refresh and request, so no reply callback is
		// missed; with no running service, no callbacks arrive.
		if (TalreraService.instance != null) {
			TalreraService.instance.serviceListeners.add(this);
		}
		refresh();
		// isFirstOpen is static, so once it is false, only an empty cache forces a new first-page
		// request.
		if (isFirstOpen || cache().isEmpty()) {
			isFirstOpen = false;
			requestList(true);
		}
	}

	/** Asks the service for the first page, or for the page after the oldest tweet shown. */
	void requestList(boolean first) {
		if (first) {
			setLastId(-1);
		}
		Intent intent = new Intent(Events.ACTION_PLAZA_TWEETLIST_REQ);
		// Without first, the cursor is the current feed's stored last id; for example, SHOW_TYPE 2
		// sends view_org_lastid.
		intent.putExtra("lastid", first ? -1 : lastId());
		intent.putExtra("count", PAGE_COUNT);
		intent.putExtra("reqtype", TalreraService.reqtype);
		intent.putExtra("group", currentGroup());
		sendBroadcast2(intent);
	}

	private static int lastId() {
		return SHOW_TYPE == 1 ? TalreraService.org_lastid
				: SHOW_TYPE == 2 ? TalreraService.view_org_lastid : TalreraService.lastid;
	}

	private static void setLastId(int id) {
		if (SHOW_TYPE == 1) {
			TalreraService.org_lastid = id;
		} else if (SHOW_TYPE == 2) {
			TalreraService.view_org_lastid = id;
		} else {
			TalreraService.lastid = id;
		}
	}

	private static ArrayList<Tweet> cache() {
		return SHOW_TYPE == 1 ? TalreraService.org_tweets
				: SHOW_TYPE == 2 ? TalreraService.view_org_tweets : TalreraService.tweets;
	}

	/**
	 * A system pinned tweet takes precedence; the user pinned tweet is used only when the system
	 * one is null.
	 */
	private static Tweet topTweet() {
		Tweet system = SHOW_TYPE == 1 ? TalreraService.org_systemTopTweet
				: SHOW_TYPE == 2 ? TalreraService.view_org_systemTopTweet : TalreraService.systemTopTweet;
		if (system != null) {
			return system;
		}
		return SHOW_TYPE == 1 ? TalreraService.org_userTopTweet
				: SHOW_TYPE == 2 ? TalreraService.view_org_userTopTweet : TalreraService.userTopTweet;
	}

	/** The feed to show: the pinned tweet, then the cached ones, newest first. */
	static Vector<Tweet> feed() {
		Vector<Tweet> list = new Vector<Tweet>();
		ArrayList<Tweet> cached = cache();
		// Copies under the cache's own lock, so the sort below works on a private Vector and not
		// on the shared list.
		synchronized (cached) {
			list.addAll(cached);
		}
		Tweet top = topTweet();
		// Removes the pinned tweet if it is also cached, so it appears only once. With no pinned
		// tweet, this removes the first null entry, if there is one.
		list.remove(top);
		Collections.sort(list, new Comparator<Tweet>() {
			@Override
			public int compare(Tweet a, Tweet b) {
				// Sorts by id, newest first: ids 5, 9 and 7 become 9, 7, 5. With 7 pinned, the
				// result is 7, 9, 5.
				return a.getId() == b.getId() ? 0 : a.getId() > b.getId() ? -1 : 1;
			}
		});
		if (top != null) {
			list.add(0, top);
		}
		return list;
	}

	void refresh() {
		// adapter is null until initData runs, so earlier callbacks do nothing.
		if (adapter != null) {
			adapter.setDataSet(feed());
		}
	}

	/**
	 * Callbacks may arrive off the main thread, so the adapter is touched only from the posted
	 * task; each callback queues its own refresh.
	 */
	private void postRefresh() {
		mainHandler.post(refreshTask);
	}

	@Override
	public void onDestroy() {
		// Pending refreshes are dropped before the listener is removed. Stopping audio here ends
		// any plaza voice, because the player is shared.
		mainHandler.removeCallbacks(refreshTask);
		if (TalreraService.instance != null) {
			TalreraService.instance.serviceListeners.remove(this);
		}
		stopPlazaAudioPlay();
		super.onDestroy();
	}

	@Override
	public void onPlazaJxaTweetlist(ArrayList<Tweet> tweets, int count, boolean first, boolean end) {
		// Every callback ignores its arguments and redraws from the caches.
		postRefresh();
	}

	@Override
	public void onPlazaJxaTweetlistForOrg(ArrayList<Tweet> tweets, int count, boolean first, boolean end) {
		postRefresh();
	}

	@Override
	public void onTopMessageChange() {
		postRefresh();
	}

	@Override
	public void onTopMessageChangeForOrg() {
		postRefresh();
	}

	@Override
	public void onTopMessageChangeForViewOrg() {
		postRefresh();
	}

	@Override
	public void onPlazaJxaHide(int type) {
		postRefresh();
	}

	@Override
	public void onPlazaJxaHideForOrg(int type) {
		postRefresh();
	}

	@Override
	public void onPlazaJxaViewHideForOrg(int type) {
		postRefresh();
	}

	@Override
	public void onPlazaJxaNewmessage(Tweet tweet, boolean newmessage) {
		postRefresh();
	}

	@Override
	public void onPlazaJxaNewmessageForOrg(Tweet tweet, boolean newmessage) {
		postRefresh();
	}

	@Override
	public void onPlazaJxaViewNewmessageForOrg(Tweet tweet, boolean newmessage) {
		postRefresh();
	}
}
