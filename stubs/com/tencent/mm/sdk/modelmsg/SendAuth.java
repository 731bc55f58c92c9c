// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): the sign-in answer.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
