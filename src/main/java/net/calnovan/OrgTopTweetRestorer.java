/*
 * Thread that compares a tweet id with the org system and user top-tweet slots held in
 * TalreraService. On a match, it turns that tweet back into an ordinary entry (topmost "0") in
 * org_tweets and empties the slot. If the tweet had to be re-added, org_tweets is rebuilt through
 * service.filter and service.sort, and the last listener gets onTopMessageChangeForOrg. Every
 * non-null id ends with onPlazaJxaHideForOrg. That call receives 1 only when the user slot
 * matched.
 */
package net.calnovan;

import java.util.Vector;

class OrgTopTweetRestorer extends Thread {
	OrgTopTweetRestorer(TalreraService service, String tweetid) {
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
			if (TalreraService.org_systemTopTweet != null) {
				long oid = TalreraService.org_systemTopTweet.getId();
				if (oid == tid) {
					// If the tweet is already in org_tweets, only the slot is cleared. There is no
					// rebuild and no onTopMessageChangeForOrg.
					if (!TalreraService.org_tweets.contains(TalreraService.org_systemTopTweet)) {
						TalreraService.org_systemTopTweet.setTopmost("0");
						TalreraService.org_tweets.add(TalreraService.org_systemTopTweet);
						// The rebuild calls filter with temp and org_tweets, sorts temp, clears
						// org_tweets, and calls filter back from temp.
						Vector temp = new Vector();
						service.filter(temp, TalreraService.org_tweets);
						service.sort(temp);
						TalreraService.org_tweets.clear();
						service.filter(TalreraService.org_tweets, temp);
						if (service.serviceListeners.size() > 0) {
							service.serviceListeners.get(service.serviceListeners.size() - 1).onTopMessageChangeForOrg();
						}
					}
					TalreraService.org_systemTopTweet = null;
				}
			}
			if (TalreraService.org_userTopTweet != null) {
				long oid = TalreraService.org_userTopTweet.getId();
				if (oid == tid) {
					if (!TalreraService.org_tweets.contains(TalreraService.org_userTopTweet)) {
						TalreraService.org_userTopTweet.setTopmost("0");
						TalreraService.org_tweets.add(TalreraService.org_userTopTweet);
						Vector temp = new Vector();
						service.filter(temp, TalreraService.org_tweets);
						service.sort(temp);
						TalreraService.org_tweets.clear();
						service.filter(TalreraService.org_tweets, temp);
						if (service.serviceListeners.size() > 0) {
							service.serviceListeners.get(service.serviceListeners.size() - 1).onTopMessageChangeForOrg();
						}
					}
					TalreraService.org_userTopTweet = null;
					// Only a user-slot match sets this. A matching system slot alone still reports
					// 0 below.
					isNarmalTweet = true;
				}
			}
			// This call also runs when neither slot matched, and then passes 0.
			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaHideForOrg(isNarmalTweet ? 1 : 0);
			}
		}
	}

}
