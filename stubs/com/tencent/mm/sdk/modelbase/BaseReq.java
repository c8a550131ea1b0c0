// Stand-in for the WeChat SDK's BaseReq: a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
