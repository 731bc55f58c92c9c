// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): a request from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
