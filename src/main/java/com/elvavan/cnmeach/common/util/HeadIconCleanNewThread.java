/*
 * Deletes one path in the background with delete_file_new, saving the user's head icon to
 * FileUtil's temp location beforehand and copying it back afterwards.
 */
package com.elvavan.cnmeach.common.util;

import java.io.File;

final class HeadIconCleanNewThread extends Thread {
	final String filePath;

	HeadIconCleanNewThread(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void run() {
		FileUtil.copyMyHeadIconToTemp();
		try {
			FileUtil.delete_file_new(new File(this.filePath));
		} catch (Exception e) {
			e.printStackTrace();
		}
		FileUtil.copyTempToIcon();
		final File file = new File(FileUtil.TEMP_PATH);
		FileUtil.delete_file_new(file);
		try {
			// cleanCallback fires only if the temp location now measures size 0.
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
