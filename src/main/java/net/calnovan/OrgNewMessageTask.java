/*
 * Thread that adds one incoming tweet to the org or view-org list of TalreraService, and records
 * in a static flag whether the tweet was new. It then notifies the most recently registered
 * listener. On the org path it also updates the database. The viewOrg flag chooses the list, the
 * flag and the listener callback.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.piazza.Tweet;

class OrgNewMessageTask extends Thread {
	OrgNewMessageTask(TalreraService service, Tweet tweet, boolean isViewOrg) {
		this.service = service;
		this.tweet = tweet;
		this.viewOrg = isViewOrg;
	}

	TalreraService service;
	Tweet tweet;
	boolean viewOrg;

	@Override
	public void run() {
		Tweet tweet_local = tweet;
		// -1 remains when the tweet is null, so no listener call or database update follows.
		int newmes = -1;
		if (tweet_local != null) {
			if (!viewOrg) {
				newmes = service.addOrgTweet(tweet_local, true);
				// A result of 1 clears the flag and 0 sets it. Any other value leaves the flag
				// unchanged.
				if (newmes == 1) {
					TalreraService.ORG_ISNEWMESSAGE = false;
				} else if (newmes == 0) {
					TalreraService.ORG_ISNEWMESSAGE = true;
				}
			} else {
				newmes = service.addViewTweet(tweet_local, true);
				if (newmes == 1) {
					TalreraService.VIEW_ORG_ISNEWMESSAGE = false;
				} else if (newmes == 0) {
					TalreraService.VIEW_ORG_ISNEWMESSAGE = true;
				}
			}
		}
		if (newmes >= 0) {
			if (service.serviceListeners.size() > 0) {
				// Only the last listener in serviceListeners is told. It receives true exactly
				// when the add returned 1.
				TalreraService.ServiceListener listener = service.serviceListeners.get(service.serviceListeners.size() - 1);
				if (!viewOrg) {
					listener.onPlazaJxaNewmessageForOrg(tweet, newmes == 1 ? true : false);
				} else {
					listener.onPlazaJxaViewNewmessageForOrg(tweet, newmes == 1 ? true : false);
				}
			}
		}
		if (!viewOrg) {
			// On the org path, only a result of 0 is written with updatePlazaTweetForOrg.
			if (newmes == 0) {
				App.dbUtil.updatePlazaTweetForOrg(tweet_local);
			}
		}
	}

}
