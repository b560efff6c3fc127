/*
 * Builds a request whose parser takes the string from y.b and turns it into an object of a class
 * the caller chooses, using Gson. The class passed in and T must match, because the cast is
 * unchecked.
 */
package com.talrera.lib.http;

import com.google.gson.Gson;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.o;
import com.yolanda.nohttp.w;
import com.yolanda.nohttp.y;

public class GsonRequest<T> extends w<T> {
	
	private Class responseType;

	public GsonRequest(String url, RequestMethod requestMethod, Class responseType) {
		super(url, requestMethod);
		this.responseType = responseType;
	}

	@Override
	public T parseResponse(String url, Headers responseHeaders, byte[] responseBody) {
		String returnStr = y.b(url, responseHeaders, responseBody);
		o.a("http return:" + returnStr);
		
		Gson gson = new Gson();
		T t = null;
		try {
			// Any failure, malformed JSON included, is printed and swallowed, so the caller gets
			// null and no exception.
			t = (T) gson.fromJson(returnStr, responseType);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return t;
	}
	
	@Override
	public String getAccept() {
		return "application/json;q=1";
	}


}
