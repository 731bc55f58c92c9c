// Stand-in for the WeChat open SDK (sign-in service, not rebuilt): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
