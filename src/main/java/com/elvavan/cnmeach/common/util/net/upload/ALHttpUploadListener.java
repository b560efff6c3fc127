/*
 * Callbacks an ALHttpUploadTask makes as its upload starts, makes progress, fails or completes.
 */
package com.elvavan.cnmeach.common.util.net.upload;

public interface ALHttpUploadListener {
	public void onUploadStart(ALHttpUploadTask task);
	public void onUploadError(ALHttpUploadTask task, ALHttpUploadTask.ALHttpUploadErrorCode errorMsg);
	public void onUploadProgress(ALHttpUploadTask task);
	public void onUploadComplete(ALHttpUploadTask task);
}
