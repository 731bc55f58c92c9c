/*
 * Carries a login flag and a code string, set together in the constructor in that order; code may
 * be null, since nothing checks it.
 */
package com.garrilix.yundong.Bean;

public class LoginEvent {

    public boolean login;
    public String code;

    public LoginEvent(boolean login, String code) {
        this.login = login;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isLogin() {
        return login;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
