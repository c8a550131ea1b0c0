/*
 * Splits the raw answer on semicolons and keeps, for each known key, the text between "key={" and
 * the part's last "}". A field stays null when the input is empty or its key never appears.
 */
package com.jalrovex.ecm.zfbutils;

import android.text.TextUtils;

/**
 * The Alipay SDK's answer, "resultStatus={..};memo={..};result={..}", split into its parts.
 */
public class AlipayResult {

	private String resultStatus;
	private String memo;
	private String result;

	public AlipayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		int end = part.lastIndexOf("}");
		// "memo={ok}" gives "ok", and a part without the braces gives an empty string.
		if (!part.startsWith(prefix) || end < prefix.length()) {
			return "";
		}
		return part.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
