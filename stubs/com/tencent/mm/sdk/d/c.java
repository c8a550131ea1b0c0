// Stand-in for the WeChat SDK's obfuscated API factory c: a(Context, appId) makes the API object.
package com.tencent.mm.sdk.d;

import android.content.Context;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class c {

    public static a a(Context context, String appId) {
        return (a) WXAPIFactory.createWXAPI(context, appId);
    }
}
