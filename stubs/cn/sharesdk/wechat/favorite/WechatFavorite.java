// Stand-in for ShareSDK's WechatFavorite platform: a Platform named "WechatFavorite".
package cn.sharesdk.wechat.favorite;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {

    public static final String NAME = "WechatFavorite";

    public WechatFavorite(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
