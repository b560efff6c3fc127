/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): the response listener, called on the main
 * thread. a(what) when the request starts, a(what, response) when it succeeded,
 * a(what, url, tag, exception, responseCode, networkMillis) when it failed, b(what) at the end.
 */
package com.yolanda.nohttp;

public interface p<T> {

	void a(int what);

	void a(int what, v<T> response);

	void a(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

	void b(int what);
}
