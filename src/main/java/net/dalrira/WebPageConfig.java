/*
 * Holds settings for a web-page screen on top of the base title-screen config. These are a URL, a
 * no-content tip string, a go-back flag that starts true, a map of string headers and a public
 * data object of any type.
 */
package net.dalrira;

import java.util.Map;

public class WebPageConfig extends BaseTitleActivityConfig {

	private static final long serialVersionUID = -8887297031641914469L;

	private String url;

	private String noContentTips;

	private boolean isGoBackEnable = true;
	
	private Map<String, String> headers;

	public Object data;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public void setNoContentTips(String tips) {
		this.noContentTips = tips;
	}

	public String getNocontentTips() {
		return this.noContentTips;
	}

	public void setGoBackenable(boolean isEnable) {
		this.isGoBackEnable = isEnable;
	}

	public boolean isGoBackEnable() {
		return this.isGoBackEnable;
	}

	/**
	 * Returns the stored map itself, which is null until setHeaders is called.
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	
}
