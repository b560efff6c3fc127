/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): the request that subclasses extend,
 * overriding parseResponse (and getAccept) to turn the body into their result type.
 */
package com.yolanda.nohttp;

public abstract class w<T> extends t<T> {

	public w(String url, RequestMethod requestMethod) {
		super(url, requestMethod);
	}
}
