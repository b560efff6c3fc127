/*
 * Leaves onStart and onFinish empty; subclasses write only onSuccess and onFailure.
 */
package com.talrera.lib.http;

/**
 * 请求回调适配器
 * @param <T>
 */
public abstract class HttpCallbackAdapter<T> implements HttpCallback<T> {

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

}
