package com.talrera.lib.http;

public interface DownloadCallback {

	/**
	 * 开始
	 * 
	 * @param isRestart
	 * @param rangeSize
	 * @param responseHeaders
	 * @param allCount
	 */
	public void onStart(boolean isRestart, long rangeSize, TalreraHeaders responseHeaders, long allCount);

	/**
	 * 下载中
	 * 
	 * @param progress
	 *            下载的百分比
	 * @param fileCount
	 *            下载文件总大小
	 */
	public void onProgress(int progress, long fileCount);

	/**
	 * 下载中遇到异常
	 * 
	 * @param exception
	 */
	public void onError(Exception exception);

	/**
	 * 下载成功
	 * 
	 * @param filePath
	 *            文件路径
	 */
	public void onSuccess(String filePath);

	/**
	 * 下载完成
	 */
	public void onFinish();

}
