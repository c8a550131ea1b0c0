/*
 * Receives messages sent from WeChat through ShareSDK's WechatHandlerActivity: a request simply
 * brings up the app, and a shown message toasts its extInfo.
 */
package com.jalrovex.ecm.activity.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 接收微信终端发来的信息的类。
 */
public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	/**
	 * 处理微信终端发来的请求：打开本应用
	 * @param req,请求内容
	 */
	public void onGetMessageFromWXReq(WXMediaMessage req) {

		// The package's own launcher intent is used, so the app opens at its normal entry screen.
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	@Override
	/**
	 * 处理从微信发来的分享内容，显示其中的extInfo
	 * @param msg,分享内容
	 */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {

		// A missing message, or any other media type, is ignored without feedback.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;

			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
