// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the membership answer.
package com.cmcm.cmgame.membership.bean;

public class MemberInfoRes {
    private boolean vip;
    private RespCommon respCommon;

    public boolean isVip() {
        return vip;
    }

    public RespCommon getRespCommon() {
        return respCommon;
    }

    public static class RespCommon {
        private int ret;

        public int a() {
            return ret;
        }
    }
}
