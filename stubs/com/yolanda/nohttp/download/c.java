/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): the download listener, called on the main
 * thread. a(what, isResume, rangeSize, headers, allCount) when the transfer starts,
 * a(what, progress percent, allCount) as it goes, a(what, filePath) on success,
 * a(what, exception) on failure, and a(what) last, whatever the outcome.
 */
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.Headers;

public interface c {

	void a(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

	void a(int what, int progress, long fileCount);

	void a(int what, String filePath);

	void a(int what, Exception exception);

	void a(int what);
}
