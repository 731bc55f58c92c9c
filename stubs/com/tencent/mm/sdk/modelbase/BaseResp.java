// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): an answer from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
