/*
 * Defines the four events DownloadTask reports: start, byte progress, completion with the file,
 * and error with a code.
 */
package com.talrera.lib.appupdate.callback;

import java.io.File;

public interface UpdateCallback {
	void onUpdateStart();
	void onUpdateComplete(File file);
	void onUpdateProgress(long progress, long total);
	void onUpdateError(int code, String message);
}
