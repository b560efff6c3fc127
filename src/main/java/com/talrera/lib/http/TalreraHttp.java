/*
 * Entry point for HTTP work. init stores the Application and starts NoHttp, and createHttp returns
 * the NoHttp-backed subclass. get and post go through onTransform before the subclass sends the
 * request. The base request, cancel and download methods do nothing by themselves.
 */
package com.talrera.lib.http;

import android.app.Application;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.o;

public abstract class TalreraHttp {
	
	/**
	 * Set only by init. TalreraNoHttp reads it to open certificate assets, so init must run before
	 * any request names a certificate.
	 */
	public static Application application;
	
	/**
	 * Every instance is a TalreraNoHttp, so callers only ever get the NoHttp-backed implementation.
	 */
	public static TalreraHttp createHttp() {
		return new TalreraNoHttp();
	}
	
	public void get(TalreraRequestParams params, Class clz, HttpCallback httpCallback) {
		// Only builds the request; httpCallback is not used here but by the overriding method
		// after this returns.
		onTransform(params, TalreraRequestMethod.GET, clz);
	}
	
	public void post(TalreraRequestParams params, Class clz, HttpCallback httpCallback) {
		onTransform(params, TalreraRequestMethod.POST, clz);
	}
	
	public void cancel() {
		
	}
	
	public void download(String url, String fileFolder, String fileName,
			boolean deleteOld, boolean isRange, DownloadCallback callback) {
	}
	
	public void download(DownloadQueue downloadQueue,String url, String fileFolder, String fileName,
			boolean deleteOld, boolean isRange, DownloadCallback callback) {
	}
	
	public void onTransform(TalreraRequestParams params, TalreraRequestMethod requestMethod, Class clz) {
	}
	
	/**
	 * 初始化nohttp
	 * @param context
	 * @param isDebug
	 */
	public static void init(Application context, boolean isDebug) {
		application = context;
		NoHttp.init(context);
		o.a(isDebug);
	}
}
