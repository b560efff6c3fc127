/*
 * Thread that compares a tweet id with the view-org system and user top-tweet slots in
 * TalreraService. On a match, it turns that tweet back into an ordinary entry (topmost "0") in
 * view_org_tweets and empties the slot. When the tweet had to be re-added, the list is rebuilt
 * through service.filter and service.sort, and the last listener gets
 * onTopMessageChangeForViewOrg. Every non-null id ends with onPlazaJxaViewHideForOrg.
 */
package net.calnovan;

import java.util.Vector;

class ViewOrgTopTweetRestorer extends Thread {
	ViewOrgTopTweetRestorer(TalreraService service, String tweetid) {
		this.service = service;
		this.tweetId = tweetid;
	}

	TalreraService service;
	String tweetId;

	@Override
	public void run() {
		boolean isNarmalTweet = false;
		if (tweetId != null) {
			// A non-numeric id makes Long.parseLong throw NumberFormatException, which ends the
			// thread before any listener call.
			long tid = Long.parseLong(tweetId);
			// Both slots are examined: the system slot first, then the user slot.
			if (TalreraService.view_org_systemTopTweet != null) {
				long oid = TalreraService.view_org_systemTopTweet.getId();
				if (oid == tid) {
					// If the tweet is already in view_org_tweets, only the slot is emptied. There
					// is no rebuild and no onTopMessageChangeForViewOrg.
					if (!TalreraService.view_org_tweets.contains(TalreraService.view_org_systemTopTweet)) {
						TalreraService.view_org_systemTopTweet.setTopmost("0");
						TalreraService.view_org_tweets.add(TalreraService.view_org_systemTopTweet);
						// The rebuild round-trips the list: filter into temp, sort temp, clear
						// view_org_tweets, and filter back from temp.
						Vector temp = new Vector();
						service.filter(temp, TalreraService.view_org_tweets);
						service.sort(temp);
						TalreraService.view_org_tweets.clear();
						service.filter(TalreraService.view_org_tweets, temp);
						if (service.serviceListeners.size() > 0) {
							service.serviceListeners.get(service.serviceListeners.size() - 1).onTopMessageChangeForViewOrg();
						}
					}
					TalreraService.view_org_systemTopTweet = null;
				}
			}
			if (TalreraService.view_org_userTopTweet != null) {
				long oid = TalreraService.view_org_userTopTweet.getId();
				if (oid == tid) {
					if (!TalreraService.view_org_tweets.contains(TalreraService.view_org_userTopTweet)) {
						TalreraService.view_org_userTopTweet.setTopmost("0");
						TalreraService.view_org_tweets.add(TalreraService.view_org_userTopTweet);
						Vector temp = new Vector();
						service.filter(temp, TalreraService.view_org_tweets);
						service.sort(temp);
						TalreraService.view_org_tweets.clear();
						service.filter(TalreraService.view_org_tweets, temp);
						if (service.serviceListeners.size() > 0) {
							service.serviceListeners.get(service.serviceListeners.size() - 1).onTopMessageChangeForViewOrg();
						}
					}
					TalreraService.view_org_userTopTweet = null;
					// Only a user-slot match sets this. The final callback then gets 1. A
					// system-slot match alone, or no match, gives 0.
					isNarmalTweet = true;
				}
			}
			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaViewHideForOrg(isNarmalTweet ? 1 : 0);
			}
		}
	}

}
