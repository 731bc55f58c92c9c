// Stand-in for the WeChat open SDK (sign-in service, not rebuilt): an answer handed back by WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
