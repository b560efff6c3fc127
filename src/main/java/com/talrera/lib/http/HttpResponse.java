package com.talrera.lib.http;

public interface HttpResponse<T> {

	/**
	 * 该返回是否是从缓存中获取到的。
	 *
	 * @return true，反之false。
	 */
	boolean isFromCache();
	
	TalreraHeaders getHeaders();
	
	/**
	 * 服务器返回的数据。
	 *
	 * @return t.
	 */
	T getResult();

}
