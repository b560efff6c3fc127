/*
 * Splits a raw pay result on semicolons and copies each known key's braced value into a field;
 * empty input or malformed parts leave fields as empty strings.
 */
package com.elvavan.cnmeach.module.wallet;

import android.text.TextUtils;

/**
 * Alipay result parsing: the pay result comes as "resultStatus={..};memo={..};result={..}".
 */
public class Alipay7xTask {

	public static class PayResult {
		private String resultStatus = "";
		private String result = "";
		private String memo = "";

		public PayResult(String rawResult) {
			if (TextUtils.isEmpty(rawResult)) {
				return;
			}
			for (String part : rawResult.split(";")) {
				// resultStatus is tested before result because it also starts with result.
				if (part.startsWith("resultStatus")) {
					resultStatus = valueOf(part, "resultStatus");
				} else if (part.startsWith("result")) {
					result = valueOf(part, "result");
				} else if (part.startsWith("memo")) {
					memo = valueOf(part, "memo");
				}
			}
		}

		private static String valueOf(String part, String key) {
			String prefix = key + "={";
			int end = part.lastIndexOf("}");
			// For memo={ok}: prefix length 6, end 8, yields ok.
			if (!part.startsWith(prefix) || end < prefix.length()) {
				return "";
			}
			return part.substring(prefix.length(), end);
		}

		public String getResultStatus() {
			return resultStatus;
		}

		public String getResult() {
			return result;
		}

		public String getMemo() {
			return memo;
		}
	}
}
