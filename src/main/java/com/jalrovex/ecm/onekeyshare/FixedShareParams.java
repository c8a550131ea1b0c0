/*
 * Fills ShareParams with a fixed text, a local image file path and a fixed site link, choosing
 * fields by platform name. It keeps no state, so one instance can serve every share. Unlike
 * CustomShareParams, it supplies the image through setImagePath, a file on external storage,
 * rather than an image URL.
 */
package com.jalrovex.ecm.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public class FixedShareParams implements ShareParamsHandler {

	@Override
	public void setShareParams(Platform platform, ShareParams sp) {
		// The three WeChat names get share type 4, with the link through setUrl and no title.
		if("WechatMoments".equals(platform.getName())) {
			sp.setShareType(4);
			sp.setText("康源最大的中医在线问诊平台");
			sp.setImagePath("/sdcard/ECM/Res/icon.png");
			sp.setUrl("http://www.healthshare.example");
        } else if("Wechat".equals(platform.getName())) {
        	sp.setShareType(4);
        	sp.setText("康源最大的中医在线问诊平台");
        	sp.setImagePath("/sdcard/ECM/Res/icon.png");
        	sp.setUrl("http://www.healthshare.example");
        } else if("WechatFavorite".equals(platform.getName())) {
        	sp.setShareType(4);
        	sp.setText("康源最大的中医在线问诊平台");
        	sp.setImagePath("/sdcard/ECM/Res/icon.png");
        	sp.setUrl("http://www.healthshare.example");
        } else if("SinaWeibo".equals(platform.getName())) {
        	// SinaWeibo passes the link through setTitleUrl here, where CustomShareParams uses
        	// setUrl for it.
        	sp.setText("康源最大的中医在线问诊平台");
        	sp.setImagePath("/sdcard/ECM/Res/icon.png");
        	sp.setTitleUrl("http://www.healthshare.example");
        } else if("TencentWeibo".equals(platform.getName())) {
        	// nothing is set for Tencent Weibo
        } else if("QZone".equals(platform.getName())) {
        	// QZone and QQ repeat the SinaWeibo fields. TencentWeibo and unmatched names leave sp
        	// unchanged.
        	sp.setText("康源最大的中医在线问诊平台");
        	sp.setImagePath("/sdcard/ECM/Res/icon.png");
        	sp.setTitleUrl("http://www.healthshare.example");
        } else if("QQ".equals(platform.getName())) {
        	sp.setText("康源最大的中医在线问诊平台");
        	sp.setImagePath("/sdcard/ECM/Res/icon.png");
        	sp.setTitleUrl("http://www.healthshare.example");
        }
	}

}
