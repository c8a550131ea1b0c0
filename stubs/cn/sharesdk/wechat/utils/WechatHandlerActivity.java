// Stand-in for ShareSDK's WechatHandlerActivity: the activity WeChat opens with its requests; WeChat never
// calls in on this device, so the handlers are only there to be overridden.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
