// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request; errCode 0 is success, -2 that the user
// cancelled.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;

    public BaseResp(int errCode) {
        this.errCode = errCode;
    }
}
