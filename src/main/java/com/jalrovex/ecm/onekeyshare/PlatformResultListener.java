/*
 * Receives a map from each Platform to that platform's own string-keyed result map.
 */
package com.jalrovex.ecm.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface PlatformResultListener {
	void onPlatformResults(HashMap<Platform, HashMap<String, Object>> reslist);
}
