// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): a login answer.
package com.cmcm.cmgame.bean;

public class LoginInfoBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
