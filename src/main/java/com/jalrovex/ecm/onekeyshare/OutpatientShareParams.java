/*
 * Builds per-platform share parameters for an outpatient listing. The sid given at construction
 * becomes the id query value appended to a fixed page link. Text, title and image URL come
 * straight from the constructor, and the constructor logs the sid through MyLog.e before storing
 * the fields.
 */
package com.jalrovex.ecm.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

import com.jalrovex.ecm.utils.MyLog;

public class OutpatientShareParams implements ShareParamsHandler {
	private String sid;
	private String imageUrl;
	private String text;
	private String title;
	
	public OutpatientShareParams(String sid, String imageUrl, String text, String title) {
		MyLog.e("分享名医出诊SID", sid);
		this.sid = sid;
		this.imageUrl = imageUrl;
		this.text = text;
		this.title = title;
	}

	@Override
	public void setShareParams(Platform platform, ShareParams sp) {
		if ("WechatMoments".equals(platform.getName())) {
			sp.setShareType(4);
			sp.setText(text);
			// Only WechatMoments sets a title: a fixed prefix, then title, a CRLF and text. For
			// example, title "A" and text "B" give the prefix followed by "A\r\nB".
			sp.setTitle("名医出诊:" + title + "\r\n" + text);
			sp.setImageUrl(imageUrl);
			// String concatenation turns a null sid into the literal text "null" in the link.
			sp.setUrl("http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid);
		} else if ("Wechat".equals(platform.getName())) {
			sp.setShareType(4);
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setUrl("http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid);
		} else if ("WechatFavorite".equals(platform.getName())) {
			sp.setShareType(4);
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setUrl("http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid);
		} else if ("SinaWeibo".equals(platform.getName())) {
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setUrl("http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid);
		} else if ("TencentWeibo".equals(platform.getName())) {
			// nothing is set for Tencent Weibo
		} else if ("QZone".equals(platform.getName())) {
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			// QZone and QQ take the link through setTitleUrl. TencentWeibo and other names leave
			// sp untouched.
			sp.setTitleUrl("http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid);
		} else if ("QQ".equals(platform.getName())) {
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setTitleUrl("http://www.healthshare.example/EcmSite/shareoutpatient?id=" + sid);
		}
	}

}
