/*
 * Fills a ShareSDK ShareParams from the text, image URL and link given at construction. Which
 * fields it sets depends on the platform's name.
 */
package com.jalrovex.ecm.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public class CustomShareParams implements ShareParamsHandler {
	
	private String text;
	private String imageUrl;
	private String url;
	
	public CustomShareParams(String text, String imageUrl, String url) {
		this.text = text;
		this.imageUrl = imageUrl;
		this.url = url;
	}
	
	@Override
	public void setShareParams(Platform platform, ShareParams sp) {
		// Only WechatMoments also copies the text into the title. All three WeChat names get share
		// type 4 and pass the link through setUrl.
		if("WechatMoments".equals(platform.getName())) {
			sp.setShareType(4);
			sp.setText(text);
			sp.setTitle(text);
			sp.setImageUrl(imageUrl);
			sp.setUrl(url);
        } else if("Wechat".equals(platform.getName())) {
        	sp.setShareType(4);
        	sp.setText(text);
        	sp.setImageUrl(imageUrl);
        	sp.setUrl(url);
        } else if("WechatFavorite".equals(platform.getName())) {
        	sp.setShareType(4);
        	sp.setText(text);
        	sp.setImageUrl(imageUrl);
        	sp.setUrl(url);
        } else if("SinaWeibo".equals(platform.getName())) {
        	sp.setText(text);
        	sp.setImageUrl(imageUrl);
        	sp.setUrl(url);
        } else if("TencentWeibo".equals(platform.getName())) {
        	// nothing is set for Tencent Weibo
        } else if("QZone".equals(platform.getName())) {
        	// QZone and QQ take the link through setTitleUrl rather than setUrl. TencentWeibo and
        	// any name not matched here leave sp exactly as it arrived.
        	sp.setText(text);
        	sp.setImageUrl(imageUrl);
        	sp.setTitleUrl(url);
        } else if("QQ".equals(platform.getName())) {
        	sp.setText(text);
        	sp.setImageUrl(imageUrl);
        	sp.setTitleUrl(url);
        }
	}
}
