// Stand-in for ShareSDK's ShareSDK: keeps the application context and hands out platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Context appContext;

    /**
     * Keeps only the context; ShareSDK's initSDK also loads the app key and platform settings.
     */
    public static void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The platform called name (Wechat.NAME, QQ.NAME, ...), or null for an unknown name. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(appContext);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(appContext);
        } else if (WechatFavorite.NAME.equals(name)) {
            return new WechatFavorite(appContext);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(appContext);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(appContext);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(appContext);
        } else if (TencentWeibo.NAME.equals(name)) {
            return new TencentWeibo(appContext);
        }
        return null;
    }
}
