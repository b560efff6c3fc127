/*
 * Carries the icon address, name, description and download address of one recommended app. The
 * values are set either all at once through the four-argument constructor or one by one through
 * the setters.
 */
package net.dalrira;

import java.io.Serializable;

public class RecdownloadAppInfo implements Serializable {

	/**
	 * A fixed serial version keeps saved instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = -5667470475933945624L;
	private String re_app_icon_url;
	private String re_app_name;
	private String re_description;
	private String re_download_url;

	/**
	 * Leaves all four fields null until the setters run.
	 */
	public RecdownloadAppInfo() {
		super();
	}

	/**
	 * Arguments go in field order: icon url, name, description, download url. All four are
	 * strings, so swapping two of them still compiles without error.
	 */
	public RecdownloadAppInfo(String re_app_icon_url, String re_app_name,
			String re_description, String re_download_url) {
		super();
		this.re_app_icon_url = re_app_icon_url;
		this.re_app_name = re_app_name;
		this.re_description = re_description;
		this.re_download_url = re_download_url;
	}

	public String getRe_app_icon_url() {
		return re_app_icon_url;
	}

	public void setRe_app_icon_url(String re_app_icon_url) {
		this.re_app_icon_url = re_app_icon_url;
	}

	public String getRe_app_name() {
		return re_app_name;
	}

	public void setRe_app_name(String re_app_name) {
		this.re_app_name = re_app_name;
	}

	public String getRe_description() {
		return re_description;
	}

	public void setRe_description(String re_description) {
		this.re_description = re_description;
	}

	public String getRe_download_url() {
		return re_download_url;
	}

	public void setRe_download_url(String re_download_url) {
		this.re_download_url = re_download_url;
	}
}
