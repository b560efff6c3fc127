/*
 * Thread that merges one page of org tweets into TalreraService and reports it to the last
 * registered listener. The static cursor org_lastid picks the path. A value of -1 means a first
 * load: the counters, org_tweets and both top-tweet slots are reset before the page is added.
 * Otherwise a non-empty page is appended and the cursor moves. A first load that has items is also
 * written with updatePlazaTweetListForOrg.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.ArrayList;

class OrgTweetListLoader extends Thread {

	OrgTweetListLoader(TalreraService service, ArrayList tlist) {
		this.service = service;
		this.tweets = tlist;
	}

	TalreraService service;
	ArrayList tweets;

	@Override
	public void run() {
		ArrayList tlist = tweets;
		// A pending special request of type 1 whose expected count equals this page's size is
		// marked finished by resetting the type to -1 and the count to 0.
		if (App.requestSpecType == 1 && tlist != null && App.requestSpecCount == tlist.size()) {
			App.requestSpecType = -1;
			App.requestSpecCount = 0;
		}
		// tempos keeps the cursor value from before this page. org_lastid changes below, and the
		// database step depends on the old value.
		int tempos = TalreraService.org_lastid;
		if (TalreraService.org_lastid == -1) {

			TalreraService.ORG_PLAZA_OTHER_SYSTEM = 0;
			TalreraService.ORG_PLAZA_OTHER_USER = 0;
			TalreraService.ORG_PLAZA_OTHER_ANDME = 0;
			TalreraService.org_tweets.clear();
			TalreraService.org_userTopTweet = null;
			TalreraService.org_systemTopTweet = null;
			if (tlist != null) {
				// Items are added from last to first. On a first load the cursor becomes the
				// smallest id among non-topmost tweets. For example, non-topmost ids 30, 20, 10
				// give org_lastid 10. If every tweet is topmost, the cursor stays -1 and the next
				// page is treated as a first load again.
				for (int i = tlist.size() - 1; i >= 0; i--) {
					if (!((Tweet) tlist.get(i)).getTopmost().equals("1")) {
						int current = (int) ((Tweet) tlist.get(i)).getId();
						if (TalreraService.org_lastid == -1) {
							TalreraService.org_lastid = current;
						} else if (TalreraService.org_lastid > current) {
							TalreraService.org_lastid = current;
						}
					}
					service.addOrgTweet((Tweet) tlist.get(i), false);
				}
			}
			if (service.serviceListeners.size() > 0) {
				// A first load reports a count of -1 with both flags true.
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlistForOrg(tweets, -1, true, true);
			}
		} else if (tlist != null && tlist.size() > 0) {
			// On later pages, org_lastid becomes the id of the last (oldest) item on the page.
			TalreraService.org_lastid = (int) ((Tweet) tlist.get(tlist.size() - 1)).getId();
			for (int i = tlist.size() - 1; i >= 0; i--) {
				service.addOrgTweet((Tweet) tlist.get(i), false);
			}
			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlistForOrg(tweets, tlist.size(), true, false);
			}
		} else {
			if (service.serviceListeners.size() > 0) {
				// An empty or null later page reports false, false and a size of 0.
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlistForOrg(tweets, tlist != null ? tlist.size() : 0, false, false);
			}
		}

		if (tempos == -1 && tlist != null && tlist.size() > 0) {
			App.dbUtil.updatePlazaTweetListForOrg(tlist);
		}
	}

}
