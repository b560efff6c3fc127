/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): b(url, headers, body) reads a response
 * body as text, in the charset of its Content-Type (UTF-8 when none is given).
 */
package com.yolanda.nohttp;

import java.nio.charset.Charset;

public class y {

	public static String b(String url, Headers headers, byte[] body) {
		if (body == null) {
			return "";
		}
		String charset = "UTF-8";
		String type = headers != null ? headers.first("Content-Type") : null;
		if (type != null) {
			for (String part : type.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					charset = part.substring(8).replace("\"", "").trim();
				}
			}
		}
		try {
			return new String(body, Charset.forName(charset));
		} catch (RuntimeException e) {
			return new String(body, Charset.forName("UTF-8"));
		}
	}
}
