/*
 * Carries two int results, errorCode and jindou, both 0 until set; no accessor checks or
 * interprets them.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationRequestTouTiao implements Serializable {
	
	private static final long serialVersionUID = 1849855055392700851L;
	private int errorCode;
	private int jindou;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getJindou() {
		return jindou;
	}

	public void setJindou(int jindou) {
		this.jindou = jindou;
	}
}
