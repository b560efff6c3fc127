/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): what to download and where. deleteOld
 * replaces a file already there (else that file is the answer); isRange resumes an unfinished
 * download from where it stopped.
 */
package com.yolanda.nohttp.download;

public class DownloadRequest {

	final String url;
	final String fileFolder;
	final String fileName;
	final boolean deleteOld;
	final boolean isRange;

	public DownloadRequest(String url, String fileFolder, String fileName, boolean deleteOld, boolean isRange) {
		this.url = url;
		this.fileFolder = fileFolder;
		this.fileName = fileName;
		this.deleteOld = deleteOld;
		this.isRange = isRange;
	}
}
