/*
 * Turns TalreraRequestParams into NoHttp requests and passes NoHttp events back to this library's
 * callbacks. get and post first call the base method, which calls onTransform. That builds the
 * request field and applies headers and params to it. The field is then handed to requestQueue.a
 * with what 0 and an HttpCallbackBridge. Because request is a single field per instance, each
 * instance keeps only its latest request, and that is the only one cancel can reach. Downloads
 * skip that field and go straight to a download queue with a DownloadBridge.
 */
package com.talrera.lib.http;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.cache.CacheMode;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.yolanda.nohttp.p;
import com.yolanda.nohttp.t;
import com.yolanda.nohttp.u;
import com.yolanda.nohttp.v;
import com.yolanda.nohttp.w;

import java.io.File;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class TalreraNoHttp extends TalreraHttp {

	/**
	 * Both queues are created once in the static block and shared by every instance.
	 */
	private static u requestQueue;
	public static DownloadQueue downloadQueue;

	static {
		// 初始化网络请求队列
		requestQueue = NoHttp.newRequestQueue();
		downloadQueue = NoHttp.newDownloadQueue();
	}

	// 实际的请求对象
	t request;

	@Override
	public void get(TalreraRequestParams params, Class clz, HttpCallback httpCallback) {
		super.get(params, clz, httpCallback);
		// Must come after super.get, which fills request; the 0 is the what value, and the bridge
		// ignores it.
		requestQueue.a(0, request, new HttpCallbackBridge(httpCallback));
	}

	@Override
	public void post(TalreraRequestParams params, Class clz, HttpCallback httpCallback) {
		super.post(params, clz, httpCallback);
		requestQueue.a(0, request, new HttpCallbackBridge(httpCallback));
	}

	@Override
	public void cancel() {
		// Only the latest request built by this instance is cancelled; downloads are not touched.
		if (request != null) {
			request.cancel(true);
		}
	}

	@Override
	public void download(String url, String fileFolder, String fileName, boolean deleteOld,
			boolean isRange, DownloadCallback callback) {
		super.download(url, fileFolder, fileName, deleteOld, isRange, callback);
		// 创建请求
		DownloadRequest downloadRequest = NoHttp.createDownloadRequest(url, fileFolder, fileName,
				deleteOld, isRange);

		// Queues on the class-wide download queue; super.download does nothing.
		downloadQueue.add(0, downloadRequest, new DownloadBridge(callback));
	}

	@Override
	public void download(DownloadQueue downloadQueue, String url, String fileFolder, String fileName,
			boolean deleteOld, boolean isRange, DownloadCallback callback) {
		// The parameter hides the static downloadQueue, so this overload queues on the caller's
		// queue.
		DownloadRequest downloadRequest = NoHttp.createDownloadRequest(url, fileFolder, fileName,
				deleteOld, isRange);
		
		downloadQueue.add(0, downloadRequest, new DownloadBridge(callback));
	}

	@Override
	public void onTransform(TalreraRequestParams params, TalreraRequestMethod requestMethod, Class clz) {
		super.onTransform(params, requestMethod, clz);
		// Order matters: createRequest must replace request before headers and params are written,
		// or they would go onto the previous request.
		request = createRequest(params, requestMethod, clz);
		applyHeaders(params);
		applyParams(params);
	}

	@SuppressWarnings("unchecked")
	private w createRequest(TalreraRequestParams params, TalreraRequestMethod requestMethod, Class clz) {
		// Chosen by exact class identity, so subclasses fall through; e.g. clz = User.class
		// reaches the last branch and becomes a GsonRequest that parses into User.
		if(clz == Bitmap.class){
			return (w) NoHttp.createImageRequest(params.url, toRequestMethod(requestMethod));
		}else if (clz == JSONArray.class) {
			return (w) NoHttp.createJsonArrayRequest(params.url, toRequestMethod(requestMethod));
		} else if (clz == JSONObject.class) {
			return (w) NoHttp.createJsonObjectRequest(params.url, toRequestMethod(requestMethod));
		} else if (clz == String.class) {
			return (w) NoHttp.createStringRequest(params.url, toRequestMethod(requestMethod));
		} else {
			return new GsonRequest(params.url, toRequestMethod(requestMethod), clz);
		}
	}

	/**
	 * 应用参数
	 * 
	 * @param params
	 */
	private void applyParams(TalreraRequestParams params) {
		// Always applied, so a timeout that was never set passes the params default of 0.
		request.setConnectTimeout(params.getConnectTimeout());
		if (params.getCacheMode() != null) {
			request.setCacheMode(toCacheMode(params.getCacheMode()));
		}
		// A null or empty body is not set on the request at all.
		if (params.getRequestBody() != null && params.getRequestBody().length > 0) {
			request.setRequestBody(params.getRequestBody());
		}
		
		if (!TextUtils.isEmpty(params.getCerName())) {
			// Needs TalreraHttp.application, which init sets. If no context can be built, no
			// socket factory is set and no error is reported.
			SSLContext s = SSLContextUtil.getSSLContext(
					application.getApplicationContext(), params.getCerName());
			if (s != null) {
				request.setSSLSocketFactory(s
						.getSocketFactory());
			}
		}
		// Values are either File or String, because TalreraRequestParams converts every other add()
		// type to String; anything else would fail the cast.
		for (String key : params.keySet()) {
			Object value = params.value(key);
			if (value instanceof File) {
				request.add(key, new FileBinary((File) value));
			} else {
				request.add(key, (String) value);
			}
		}
	}

	private CacheMode toCacheMode(TalreraCacheMode cacheMode) {
		// Matched by constant name; any constant other than these three maps to CacheMode.DEFAULT.
		// applyParams only calls this with a non-null mode.
		if (cacheMode.name().equals(TalreraCacheMode.IF_NONE_CACHE_REQUEST.name())) {
			return CacheMode.IF_NONE_CACHE_REQUEST;
		} else if (cacheMode.name().equals(TalreraCacheMode.ONLY_READ_CACHE.name())) {
			return CacheMode.ONLY_READ_CACHE;
		} else if (cacheMode.name().equals(TalreraCacheMode.REQUEST_FAILED_READ_CACHE.name())) {
			return CacheMode.REQUEST_FAILED_READ_CACHE;
		} else
			return CacheMode.DEFAULT;

	}

	/**
	 * 应用Headers
	 * 
	 * @param params
	 */
	private void applyHeaders(TalreraRequestParams params) {
		// Each value of a multi-value header is added on its own, in the order keySet and
		// getValues return them.
		HeaderMap headerMap = params.headers();

		for (String key : headerMap.keySet()) {
			for (String value : headerMap.getValues(key)) {
				request.addHeader(key, value);
			}
		}
	}

	private HeaderMap toHeaderMap(Headers headers) {
		HeaderMap headerMap = new HeaderMap();
		// Uses add2 so several values under one key add up and do not replace each other.
		for (String key : headers.b()) {
			for (String valu : headers.b(key)) {
				headerMap.add2(key, valu);
			}
		}
		return headerMap;
	}

	private RequestMethod toRequestMethod(TalreraRequestMethod requestMethod) {
		// Every method other than POST becomes GET.
		if (TalreraRequestMethod.POST.name().equals(requestMethod.name())) {
			return RequestMethod.POST;
		}
		return RequestMethod.GET;
	}

	private TalreraRequestMethod toTalreraRequestMethod(RequestMethod requestMethod) {
		// The same rule in reverse: POST stays POST, and anything else is reported as GET.
		if (RequestMethod.POST.name().equals(requestMethod.name())) {
			return TalreraRequestMethod.POST;
		}
		return TalreraRequestMethod.GET;
	}

	/**
	 * 请求结果回调桥接器
	 * 
	 */
	public class HttpCallbackBridge<T> implements p<T> {

		private HttpCallback<T> callback;

		public HttpCallbackBridge(HttpCallback<T> callback) {
			this.callback = callback;
		}

		@Override
		public void a(int what) {
			// Each event is passed on only when a callback was given; with a null callback the
			// bridge does nothing.
			if (callback != null) {
				callback.onStart();
			}
		}

		@Override
		public void a(int what, v<T> response) {
			if (callback != null) {

				// Arguments follow HttpResponseImpl's parameter order; the method and the headers
				// are first converted to this library's types.
				HttpResponse<T> loveeHttpResponse = new HttpResponseImpl<T>(
						response.a(), toTalreraRequestMethod(response
								.b()), response.d(), toHeaderMap(response
								.e()), response.f(), response.i(),
						response.g(), response.j(), response.h());
				callback.onSuccess(loveeHttpResponse);
			}
		}

		@Override
		public void a(int what, String url, Object tag, Exception exception,
				int responseCode, long networkMillis) {
			if (callback != null) {
				// Only the exception and the response code reach the callback; url, tag and
				// networkMillis are dropped.
				callback.onFailure(exception, responseCode);
			}
		}

		@Override
		public void b(int what) {
			if (callback != null) {
				callback.onFinish();
			}
		}
	}

	/**
	 * 下载结果回调桥接器
	 * 
	 */
	public class DownloadBridge implements com.yolanda.nohttp.download.c {

		private DownloadCallback callback;

		public DownloadBridge(DownloadCallback callback) {
			this.callback = callback;
		}

		@Override
		public void a(int what, boolean isResume, long rangeSize,
				Headers responseHeaders, long allCount) {
			// There is no null check here, so a null DownloadCallback throws on the first event;
			// headers are converted through toHeaderMap.
			callback.onStart(isResume, rangeSize,
					toHeaderMap(responseHeaders), allCount);
		}

		@Override
		public void a(int what, int progress, long fileCount) {
			callback.onProgress(progress, fileCount);
		}

		@Override
		public void a(int what, String filePath) {
			callback.onSuccess(filePath);
		}

		@Override
		public void a(int what, Exception exception) {
			callback.onError(exception);
		}

		@Override
		public void a(int what) {
			callback.onFinish();
		}

	}
}
