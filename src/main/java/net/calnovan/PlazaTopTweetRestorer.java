/*
 * Thread that compares a tweet id with the plaza system and user top-tweet slots in
 * TalreraService. On a match, it turns that tweet back into an ordinary entry (topmost "0") in
 * tweets and empties the slot. When the tweet had to be re-added, the list is rebuilt through
 * service.filter and service.sort, and the last listener gets onTopMessageChange. Every non-null
 * id ends with onPlazaJxaHide.
 */
package net.calnovan;

import java.util.Vector;

class PlazaTopTweetRestorer extends Thread {
	PlazaTopTweetRestorer(TalreraService service, String tweetid) {
		this.service = service;
		this.tweetId = tweetid;
	}

	TalreraService service;
	String tweetId;

	@Override
	public void run() {
		boolean isNarmalTweet = false;
		if (tweetId != null) {
			// A non-numeric id makes Long.parseLong throw NumberFormatException, so no listener is
			// called.
			long tid = Long.parseLong(tweetId);
			// Both slots are examined: the system slot first, then the user slot.
			if (TalreraService.systemTopTweet != null) {
				long oid = TalreraService.systemTopTweet.getId();
				if (oid == tid) {
					// If the tweet is already present, the slot is only cleared. There is no
					// rebuild or onTopMessageChange.
					if (!TalreraService.tweets.contains(TalreraService.systemTopTweet)) {
						TalreraService.systemTopTweet.setTopmost("0");
						TalreraService.tweets.add(TalreraService.systemTopTweet);
						// The rebuild passes tweets through temp: filter into temp, sort temp,
						// clear tweets, and filter back.
						Vector temp = new Vector();
						service.filter(temp, TalreraService.tweets);
						service.sort(temp);
						TalreraService.tweets.clear();
						service.filter(TalreraService.tweets, temp);
						if (service.serviceListeners.size() > 0) {
							service.serviceListeners.get(service.serviceListeners.size() - 1).onTopMessageChange();
						}
					}
					TalreraService.systemTopTweet = null;
				}
			}
			if (TalreraService.userTopTweet != null) {
				long oid = TalreraService.userTopTweet.getId();
				if (oid == tid) {
					if (!TalreraService.tweets.contains(TalreraService.userTopTweet)) {
						TalreraService.userTopTweet.setTopmost("0");
						TalreraService.tweets.add(TalreraService.userTopTweet);
						Vector temp = new Vector();
						service.filter(temp, TalreraService.tweets);
						service.sort(temp);
						TalreraService.tweets.clear();
						service.filter(TalreraService.tweets, temp);
						if (service.serviceListeners.size() > 0) {
							service.serviceListeners.get(service.serviceListeners.size() - 1).onTopMessageChange();
						}
					}
					TalreraService.userTopTweet = null;
					// Only a user-slot match sets this, so onPlazaJxaHide receives 1. A
					// system-slot match or no match gives 0.
					isNarmalTweet = true;
				}
			}

			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaHide(isNarmalTweet ? 1 : 0);
			}
		}
	}

}
