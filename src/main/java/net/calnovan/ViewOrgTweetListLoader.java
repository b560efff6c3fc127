/*
 * Thread that merges one page of view-org tweets into TalreraService with addViewTweet and reports
 * it through onPlazaJxaTweetlistForOrg, the same callback OrgTweetListLoader uses. The static
 * cursor view_org_lastid picks the path. A value of -1 means a first load, which resets counters,
 * view_org_tweets and both top-tweet slots. Otherwise a non-empty page is appended and the cursor
 * moves. No database write happens here.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.ArrayList;

class ViewOrgTweetListLoader extends Thread {

	ViewOrgTweetListLoader(TalreraService service, ArrayList tlist) {
		this.service = service;
		this.tweets = tlist;
	}

	TalreraService service;
	ArrayList tweets;

	@Override
	public void run() {
		ArrayList tlist = tweets;
		// A pending special request of type 1 whose expected count equals this page's size is
		// marked finished. The type becomes -1 and the count becomes 0.
		if (App.requestSpecType == 1 && tlist != null && App.requestSpecCount == tlist.size()) {
			App.requestSpecType = -1;
			App.requestSpecCount = 0;
		}
		if (TalreraService.view_org_lastid == -1) {
			TalreraService.VIEW_ORG_PLAZA_OTHER_SYSTEM = 0;
			TalreraService.VIEW_ORG_PLAZA_OTHER_USER = 0;
			TalreraService.VIEW_ORG_PLAZA_OTHER_SYSTEM = 0;
			TalreraService.view_org_tweets.clear();
			TalreraService.view_org_userTopTweet = null;
			TalreraService.view_org_systemTopTweet = null;
			if (tlist != null) {
				// Items are added from last to first. On a first load the cursor becomes the
				// smallest non-topmost id. For example, non-topmost ids 9, 7, 8 give
				// view_org_lastid 7. If all tweets are topmost, the cursor stays -1 for the next
				// page.
				for (int i = tlist.size() - 1; i >= 0; i--) {
					if (!((Tweet) tlist.get(i)).getTopmost().equals("1")) {
						int current = (int) ((Tweet) tlist.get(i)).getId();
						if (TalreraService.view_org_lastid == -1) {
							TalreraService.view_org_lastid = current;
						} else if (TalreraService.view_org_lastid > current) {
							TalreraService.view_org_lastid = current;
						}
					}
					service.addViewTweet((Tweet) tlist.get(i), false);
				}
			}
			if (service.serviceListeners.size() > 0) {
				// A first load reports a count of -1 with both flags true.
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlistForOrg(tweets, -1, true, true);
			}
		} else if (tlist != null && tlist.size() > 0) {
			// On later pages, the cursor becomes the id of the last (oldest) item on the page.
			TalreraService.view_org_lastid = (int) ((Tweet) tlist.get(tlist.size() - 1)).getId();
			for (int i = tlist.size() - 1; i >= 0; i--) {
				service.addViewTweet((Tweet) tlist.get(i), false);
			}
			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlistForOrg(tweets, tlist.size(), true, false);
			}
		} else {
			if (service.serviceListeners.size() > 0) {
				// An empty or null later page reports false, false and a size of 0.
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlistForOrg(tweets, tlist == null ? 0 : tlist.size(), false, false);
			}
		}
	}

}
