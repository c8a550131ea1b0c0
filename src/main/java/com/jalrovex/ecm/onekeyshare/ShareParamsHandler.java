/*
 * Strategy that writes fields into a ShareParams for the given Platform.
 */
package com.jalrovex.ecm.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public interface ShareParamsHandler {
	void setShareParams(Platform platform, ShareParams sp);
}
