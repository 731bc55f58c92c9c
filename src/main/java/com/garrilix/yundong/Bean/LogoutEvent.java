/*
 * Carries one public isLogout flag, set by the constructor, with no accessors.
 */
package com.garrilix.yundong.Bean;

/**
 * Function: 退出登录事件
 */

public class LogoutEvent {
    public boolean isLogout;

    public LogoutEvent(boolean isLogout) {
        this.isLogout = isLogout;
    }
}
