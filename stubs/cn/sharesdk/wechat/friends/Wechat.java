// Stand-in for ShareSDK's Wechat platform: a Platform named "Wechat" whose sign-in state is empty unless a
// test's own call to setSignedInUser sets it.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** Signs userId/userName in to WeChat on this device; a null userId signs out. */
    public static void setSignedInUser(String userId, String userName) {
        Platform.setSignedInUser(NAME, userId, userName);
    }
}
