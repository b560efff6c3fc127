/*
 * Runs the same save, delete and restore sequence as the batch cleaner, for a single path and
 * using delete_file.
 */
package com.elvavan.cnmeach.common.util;

import java.io.File;

final class HeadIconCleanThread extends Thread {
	final String filePath;

	HeadIconCleanThread(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void run() {
		FileUtil.copyMyHeadIconToTemp();
		try {
			FileUtil.delete_file(new File(this.filePath));
		} catch (Exception e) {
			e.printStackTrace();
		}
		FileUtil.copyTempToIcon();
		final File file = new File(FileUtil.TEMP_PATH);
		// The temp copy is removed last. cleanCallback, when set, is told only if the temp
		// location then measures size 0.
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
