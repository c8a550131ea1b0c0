/*
 * Fills in ShareSDK parameters when a doctor's coupon page is shared: a fixed share type and text,
 * an image from the OSS image base plus the doctor's icon, and a link carrying the doctor id.
 */
package com.jalrovex.ecm.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.onekeyshare.ShareParamsHandler;

class CouponShareParamsListener implements ShareParamsHandler {

	final DoctorCouponsActivity activity;

	CouponShareParamsListener(DoctorCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setShareParams(Platform platform, ShareParams sp) {
		sp.setShareType(4);
		sp.setText("");
		sp.setImageUrl(SendConfig.IMAGE_OSS+activity.icon);
		// The doctorInfoId goes into the link's state parameter, just before the fragment.
		sp.setUrl(
				"https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http://www.clinic.example/EcmSite/judgeWXUserForDoctor&response_type=code&scope=snsapi_base&state="
						+ activity.doctorInfoId + "#wechat_redirect");
	}
}
