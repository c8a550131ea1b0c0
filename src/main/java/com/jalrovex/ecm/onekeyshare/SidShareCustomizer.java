package com.jalrovex.ecm.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

/**
 * Shares the outpatient page of one sid, e.g. sid "12" gives a link ending in "?id=12". Title and
 * text come from the OnekeyShare that uses it; only the link and the app icon are set here.
 */
public class SidShareCustomizer implements ShareParamsHandler {
	private String sid;

	public SidShareCustomizer(String sid) {
		this.sid = sid;
	}

	@Override
	public void setShareParams(Platform platform, ShareParams sp) {
		String url = "http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid;
		String name = platform.getName();
		if ("WechatMoments".equals(name) || "Wechat".equals(name) || "WechatFavorite".equals(name)) {
			sp.setShareType(4);
			sp.setImagePath("/sdcard/ECM/Res/icon.png");
			sp.setUrl(url);
		} else if ("SinaWeibo".equals(name)) {
			sp.setImagePath("/sdcard/ECM/Res/icon.png");
			sp.setUrl(url);
		} else if ("QZone".equals(name) || "QQ".equals(name)) {
			sp.setImagePath("/sdcard/ECM/Res/icon.png");
			sp.setTitleUrl(url);
		}
	}
}
