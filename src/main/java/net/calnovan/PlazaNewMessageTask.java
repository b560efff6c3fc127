/*
 * Thread that adds one new plaza tweet with service.addTweet and sets ISNEWMESSAGE from the
 * result. It trims the shared list when the list is large, notifies the last registered listener,
 * and finally calls notifyNewTweet.
 */
package net.calnovan;

import com.elvavan.cnmeach.module.piazza.Tweet;

class PlazaNewMessageTask extends Thread {
	PlazaNewMessageTask(TalreraService service, Tweet tweet) {
		this.service = service;
		this.tweet = tweet;
	}

	TalreraService service;
	Tweet tweet;

	@Override
	public void run() {
		Tweet tweet_local = tweet;
		int newmes = -1;
		if (tweet_local != null) {
			newmes = service.addTweet(tweet_local, true);
			if (newmes == 1) {
				TalreraService.ISNEWMESSAGE = false;
			} else if (newmes == 0) {
				TalreraService.ISNEWMESSAGE = true;
			}
			// The check comes after the add, so clearRemainTweet runs once tweets holds 160 or
			// more entries.
			if (TalreraService.tweets.size() >= 160) {
				TalreraService.clearRemainTweet();
			}
		}

		if (newmes >= 0) {
			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaNewmessage(tweet, newmes == 1 ? true : false);
			}
		}

		// This call runs even when the tweet is null or the add result is negative.
		service.notifyNewTweet(tweet_local);
	}

}
