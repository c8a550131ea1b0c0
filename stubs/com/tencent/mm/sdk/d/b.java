// Stand-in for the WeChat SDK's obfuscated event-handler interface b: a(BaseReq) receives WeChat's requests,
// a(BaseResp) its answers.
package com.tencent.mm.sdk.d;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface b {

    void a(BaseReq req);

    void a(BaseResp resp);
}
