package com.talrera.lib.http;

public interface HttpCallback<T> {
	
	/**
	 * 开始响应
	 */
	void onStart();

	/**
	 * 响应成功
	 *
	 * @param response 响应对象。
	 */
	void onSuccess(HttpResponse<T> response);

	/**
	 * 响应失败
	 *
	 * @param e    异常
	 * @param responseCode 响应码
	 */
	void onFailure(Exception e, int responseCode);

	/**
	 * 收尾工作一定在这里面处理：无论对错，一定会通过这个接口进行回调。
	 */
	void onFinish();
}
