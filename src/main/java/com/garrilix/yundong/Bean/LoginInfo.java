/*
 * Holds login result data: a sid, a gold count, a UserName, an is_new int and a NewUserGiftBean
 * gift.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    /**
     * Serialized bytes carry this 2L, and reading bytes written with a different value throws
     * InvalidClassException. Gift is serialized too, so writing an instance with a non-null gift
     * fails unless NewUserGiftBean is Serializable.
     */
    public static final long serialVersionUID = 2L;

    public String sid;
    public int gold;
    public String UserName;

    public NewUserGiftBean gift;
    public int is_new;

    public NewUserGiftBean getGift() {
        return gift;
    }

    public int getGold() {
        return gold;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getSid() {
        return sid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setGift(NewUserGiftBean gift) {
        this.gift = gift;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
