/*
 * Background thread that asks the shared ImageDownloadCache to fetch media for two lists of file
 * ids. It handles every primary id before any secondary id. Each id is first reduced with
 * App.getBareFileId, and the boolean passed to downloadMedia is true for the primary list and
 * false for the secondary one.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.alutils.download.ImageDownloadCache;

import java.util.ArrayList;

class ImagePreloadThread extends Thread {

	final TalreraService service;
	final ArrayList primaryFileIds, secondaryFileIds;
	ImagePreloadThread(TalreraService service, ArrayList primaryFileIds, ArrayList secondaryFileIds) {
		this.service = service;
		this.primaryFileIds = primaryFileIds;
		this.secondaryFileIds = secondaryFileIds;
	}

	@Override
	public void run() {
		// The raw list is cast to ArrayList<String> without a check, so a non-String element
		// raises ClassCastException here and stops both loops.
		for(String fileId: (ArrayList<String>)primaryFileIds) {
			String bareFileId = App.getBareFileId(fileId);
			ImageDownloadCache.getInstance().downloadMedia(service, bareFileId, true);
		}
		
		for(String fileId: (ArrayList<String>)secondaryFileIds) {
			String bareFileId = App.getBareFileId(fileId);
			ImageDownloadCache.getInstance().downloadMedia(service, bareFileId, false);
		}
	}
}
