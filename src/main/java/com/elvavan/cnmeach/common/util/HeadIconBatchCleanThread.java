/*
 * Deletes a batch of paths in the background. The user's head icon is copied to FileUtil's temp
 * location first and copied back afterwards.
 */
package com.elvavan.cnmeach.common.util;

import java.io.File;

final class HeadIconBatchCleanThread extends Thread {
	final String[] filePaths;

	HeadIconBatchCleanThread(String[] filePaths) {
		this.filePaths = filePaths;
	}

	public void run() {
		FileUtil.copyMyHeadIconToTemp();
		for (String filePath : filePaths) {
			// Each deletion has its own try, so one failure doesn't stop the rest.
			try {
				FileUtil.delete_file(new File(filePath));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		FileUtil.copyTempToIcon();
		final File file = new File(FileUtil.TEMP_PATH);
		FileUtil.delete_file(file);
		try {
			if (FileUtil.getFileSize(file) == 0) {
				if (FileUtil.cleanCallback != null) {
					FileUtil.cleanCallback.onCleanFinished();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
