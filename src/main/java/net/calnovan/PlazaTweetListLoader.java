/*
 * Thread that merges one page of plaza tweets into TalreraService and reports it to the last
 * registered listener. The static cursor lastid picks the path. A value of -1 means a first load,
 * which resets tweets, the counters and both top-tweet slots before the page is added. Otherwise a
 * non-empty page is appended and the cursor moves. A first load that has items is also stored with
 * batchInsertPlazaTweetList.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.ArrayList;

class PlazaTweetListLoader extends Thread {

	PlazaTweetListLoader(TalreraService service, ArrayList tlist) {
		this.service = service;
		this.tweets = tlist;
	}

	TalreraService service;
	ArrayList tweets;

	@Override
	public void run() {
		ArrayList tlist = tweets;
		// A pending special request of type 0 whose expected count matches this page's size is
		// marked finished. The type becomes -1 and the count becomes 0.
		if (App.requestSpecType == 0 && tlist != null && App.requestSpecCount == tlist.size()) {
			App.requestSpecType = -1;
			App.requestSpecCount = 0;
		}
		// tempos keeps the cursor value from before this page, because the database step below
		// depends on whether this was a first load.
		int tempos = TalreraService.lastid;
		if (TalreraService.lastid == -1) {

			TalreraService.tweets.clear();
			TalreraService.PLAZA_OTHER_SYSTEM = 0;
			TalreraService.PLAZA_OTHER_USER = 0;
			TalreraService.PLAZA_OTHER_ANDME = 0;
			TalreraService.userTopTweet = null;
			TalreraService.systemTopTweet = null;
			if (tlist != null) {
				// Items are added from last to first. On a first load the cursor becomes the
				// smallest non-topmost id. For example, ids 50, 40, 35 give lastid 35. Topmost
				// tweets are still added but never set the cursor. If every tweet is topmost,
				// lastid stays -1.
				for (int i = tlist.size() - 1; i >= 0; i--) {
					if (!((Tweet) tlist.get(i)).getTopmost().equals("1")) {
						int current = (int) ((Tweet) tlist.get(i)).getId();
						if (TalreraService.lastid == -1) {
							TalreraService.lastid = current;
						} else if (TalreraService.lastid > current) {
							TalreraService.lastid = current;
						}
					}
					service.addTweet((Tweet) tlist.get(i), false);
				}
			}
			if (service.serviceListeners.size() > 0) {
				// A first load reports a count of -1 with both flags true.
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlist(tweets, -1, true, true);
			}
		} else if (tlist != null && tlist.size() > 0) {
			// On later pages, lastid becomes the id of the last (oldest) item on the page.
			TalreraService.lastid = (int) ((Tweet) tlist.get(tlist.size() - 1)).getId();
			for (int i = tlist.size() - 1; i >= 0; i--) {
				service.addTweet((Tweet) tlist.get(i), false);
			}
			if (service.serviceListeners.size() > 0) {
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlist(tweets, tlist.size(), true, false);
			}
		} else {
			if (service.serviceListeners.size() > 0) {
				// An empty or null later page reports false, false and a size of 0.
				service.serviceListeners.get(service.serviceListeners.size() - 1).onPlazaJxaTweetlist(tweets, tlist == null ? 0 : tlist.size(), false, false);
			}
		}

		if (tempos == -1 && tlist != null && tlist.size() > 0) {
			App.dbUtil.batchInsertPlazaTweetList(tlist);
		}
	}

}
