// Stand-in for the WeChat SDK's obfuscated API interface a, carrying both name sets the code calls:
// a(String) and registerApp(String) register the app, a() tells whether WeChat is installed, b() whether it
// supports the API, a(Intent, b) hands an answer intent to the event handler, sendReq(BaseReq) sends a request.
package com.tencent.mm.sdk.d;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface a {

    boolean a(String appId);

    boolean registerApp(String appId);

    boolean a();

    boolean b();

    boolean a(Intent intent, b handler);

    boolean sendReq(BaseReq req);
}
