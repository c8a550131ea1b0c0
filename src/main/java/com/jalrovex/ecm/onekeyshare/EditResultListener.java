/*
 * A FakeActivity whose onResult hands the map stored under "editRes" to
 * launcher.platformResultListener. A null result, or one without that key, triggers nothing.
 */
package com.jalrovex.ecm.onekeyshare;

import com.mob.tools.FakeActivity;

import java.util.HashMap;

class EditResultListener extends FakeActivity {
	
	final ShareLauncher launcher;
	
	EditResultListener(ShareLauncher launcher) {
		this.launcher = launcher;
	}
	
	// Passes the edited per-platform results on to the launcher's listener
	@Override
	public void onResult(HashMap<String, Object> hashmap) {
		if (hashmap != null && hashmap.containsKey("editRes")) {
			HashMap hashmap1 = (HashMap) hashmap.get("editRes");
			launcher.platformResultListener.onPlatformResults(hashmap1);
		}
	}
}
