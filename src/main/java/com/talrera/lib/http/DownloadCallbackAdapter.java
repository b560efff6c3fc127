/*
 * Gives empty bodies for the start, progress and finish events, so a subclass only has to supply
 * onError and onSuccess.
 */
package com.talrera.lib.http;

public abstract class DownloadCallbackAdapter implements DownloadCallback {

	@Override
	public void onStart(boolean isResume, long rangeSize,
			TalreraHeaders responseHeaders, long allCount) {

	}

	@Override
	public void onProgress(int progress, long fileCount) {

	}

	@Override
	public void onFinish() {

	}

}
