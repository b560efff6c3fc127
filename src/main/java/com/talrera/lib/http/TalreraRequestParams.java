/*
 * Collects everything one request needs before TalreraNoHttp turns it into a NoHttp request.
 * Fields that are never set keep their Java defaults, null or 0, and applyParams either skips them
 * or passes them through. Form values are kept in an insertion-ordered map as String or File.
 */
package com.talrera.lib.http;

import android.text.TextUtils;

import com.yolanda.nohttp.o;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TalreraRequestParams {

	public String url;
	
	/**
	 * post 字节码，客户端主动设置
	 */
	private byte[] requestBody;
	
	/**
	 * https证书地址，默认为空
	 */
	private String cerName;
	
	/**
	 * 缓存模式
	 */
	private TalreraCacheMode cacheMode;
	
	/**
	 * 超时时间
	 */
	private int connectTimeout;
	
	/**
	 * 头域参数
	 */
	private HeaderMap headers;

	/**
	 * The LinkedHashMap keeps first-insertion order; adding a key again overwrites its value but
	 * keeps its place.
	 */
	protected Map<String, Object> params = null;

	public TalreraRequestParams(String url) {
		this.url = url;
		params = new LinkedHashMap<String, Object>();
		headers = new HeaderMap();
	}
	
	public byte[] getRequestBody() {
		return requestBody;
	}
	
	public String getCerName() {
		return cerName;
	}

	public void setCerName(String cerName) {
		this.cerName = cerName;
	}

	public TalreraCacheMode getCacheMode() {
		return cacheMode;
	}

	public void setRequestBody(byte[] body) {
		this.requestBody = body;
	}
	
	/**
	 * 如果调用这个方法，requestBody 会编码成UTF－8
	 * 
	 * @param body
	 */
	public void setRequestBody(String body) {
		// Null or empty text leaves any earlier body unchanged; e.g. "é" becomes two UTF-8 bytes.
		if (!TextUtils.isEmpty(body)) {
			try {
				this.requestBody = body.getBytes("UTF-8");

			} catch (UnsupportedEncodingException e) {
				o.a(e);

			}
		}
	}
	
	public void setCacheMode(TalreraCacheMode cacheMode) {
		this.cacheMode = cacheMode;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}
	
	/**
	 * 设置Header
	 * 
	 * @param key
	 * @param value
	 */
	public void setHeader(String key, String value) {

		headers.put(key, value);
	}

	public void addHeader(String key, String value) {

		// Goes through headers.put, exactly as setHeader does.
		headers.put(key, value);
	}

	public void removeHeader(String key) {

		headers.remove(key);
	}

	public void removeAllHeader() {

		headers.clear();
	}

	public HeaderMap headers() {
		return headers;
	}
	
	public void add(String key, String value) {
		// Null becomes an empty string, so the stored value is never null.
		if (value == null)
			value = "";
		params.put(key, value);
	}
	
	public void add(String key, int value) {

		params.put(key, Integer.toString(value));
	}

	public void add(String key, long value) {
		params.put(key, Long.toString(value));
	}

	public void add(String key, boolean value) {
		params.put(key, String.valueOf(value));
	}

	public void add(String key, char value) {
		params.put(key, String.valueOf(value));
	}

	public void add(String key, double value) {
		params.put(key, Double.toString(value));
	}

	public void add(String key, float value) {
		params.put(key, Float.toString(value));
	}

	public void add(String key, short value) {
		// Short and byte widen to int for formatting; e.g. (byte) -1 is stored as "-1".
		params.put(key, Integer.toString(value));
	}

	public void add(String key, byte value) {
		params.put(key, Integer.toString(value));
	}

	public void add(String key, File file) {
		params.put(key, file);
	}

	public void add(Map<String, String> map) {
		if (map != null) {
			// Merges the map in, overwriting values for keys already present; a null map is
			// ignored.
			params.putAll(map);
		}
	}

	public void set(Map<String, String> map) {
		if (map != null) {

			// Clearing happens only for a non-null map, so set(null) leaves the existing fields in
			// place.
			params.clear();
			params.putAll(map);
		}
	}

	public Object remove(String paramsKey) {
		return params.remove(paramsKey);
	}

	public void removeAll() {
		params.clear();
	}
	
	public Set<String> keySet(){
		return params.keySet();
	}
	
	public Object value(String key){
		return params.get(key);
	}
}
