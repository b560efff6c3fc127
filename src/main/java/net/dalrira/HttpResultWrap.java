/*
 * Serializable base for HTTP results holding one integer result code, which stays 0 until set;
 * RESULT_OK names the value 200, and toString reports only the code.
 */
package net.dalrira;

import java.io.Serializable;

public class HttpResultWrap implements Serializable {
	private static final long serialVersionUID = -3498981987799174708L;
	private int resultCode = 0;
	public static final int RESULT_OK = 200;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	@Override
	public String toString() {
		return "HttpResultWrap [resultCode=" + resultCode + "]";
	}

}
