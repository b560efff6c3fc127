/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): a response. a() url, b() method,
 * d() from cache, e() headers, f() body, g() parsed result, h() exception,
 * i() tag, j() network time in ms.
 */
package com.yolanda.nohttp;

public class v<T> {

	private final String url;
	private final RequestMethod method;
	private final boolean fromCache;
	private final Headers headers;
	private final byte[] body;
	private final T result;
	private final Exception exception;
	private final Object tag;
	private final long millis;
	/** HTTP status of a failed request, 0 when there was none. */
	int responseCode;

	v(String url, RequestMethod method, boolean fromCache, Headers headers, byte[] body, T result,
			Exception exception, Object tag, long millis) {
		this.url = url;
		this.method = method;
		this.fromCache = fromCache;
		this.headers = headers;
		this.body = body;
		this.result = result;
		this.exception = exception;
		this.tag = tag;
		this.millis = millis;
	}

	public String a() {
		return url;
	}

	public RequestMethod b() {
		return method;
	}

	public boolean d() {
		return fromCache;
	}

	public Headers e() {
		return headers;
	}

	public byte[] f() {
		return body;
	}

	public T g() {
		return result;
	}

	public Exception h() {
		return exception;
	}

	public Object i() {
		return tag;
	}

	public long j() {
		return millis;
	}
}
