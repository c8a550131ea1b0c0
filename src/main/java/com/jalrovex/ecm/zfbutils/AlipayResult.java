package com.jalrovex.ecm.zfbutils;

import android.text.TextUtils;

/**
 * Reads the status out of Alipay's result string "resultStatus={..};memo={..};result={..}".
 */
public class AlipayResult {
	private String resultStatus;

	public AlipayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;
		for (String part : rawResult.split(";")) {
			String prefix = "resultStatus={";
			if (part.startsWith(prefix) && part.endsWith("}")) {
				resultStatus = part.substring(prefix.length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
