/*
 * Holds a sharing configuration as four strings (tag id, message, URL and charbar id) behind plain
 * getters and setters. Every field is null until it is set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * 
 * 分享配置信息
 *
 */
public class ShareConfigMsg implements Serializable {
	private String shareTagId;
	private String shareMsg;
	private String shareUrl;
	private String charbarId;

	public String getShareTagId() {
		return shareTagId;
	}

	public void setShareTagId(String shareTagId) {
		this.shareTagId = shareTagId;
	}

	public String getShareMsg() {
		return shareMsg;
	}

	public void setShareMsg(String shareMsg) {
		this.shareMsg = shareMsg;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getCharbarId() {
		return charbarId;
	}

	public void setCharbarId(String charbarId) {
		this.charbarId = charbarId;
	}
	
	/**
	 * Wraps each value in single quotes, so a field that was never set prints as 'null'.
	 */
	@Override
	public String toString() {
		return "ShareConfigMsg{" +
				"shareTagId='" + shareTagId + '\'' +
				", shareMsg='" + shareMsg + '\'' +
				", shareUrl='" + shareUrl + '\'' +
				", charbarId='" + charbarId + '\'' +
				'}';
	}
}
