/*
 * Holds a TotleFriendNum count, a TotleMoney String and a FriendList of FriendInfo, and is
 * Serializable with serialVersionUID 1L.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;
import java.util.List;

public class MentorInfo implements Serializable {
    /**
     * Serializing succeeds only if the FriendList implementation and each FriendInfo in it are
     * themselves Serializable; a null list is written as null.
     */
    public static final long serialVersionUID = 1L;

    public int TotleFriendNum;
    public String TotleMoney;
    public List<FriendInfo> FriendList;

    public List<FriendInfo> getFriendList() {
        return FriendList;
    }

    public int getTotleFriendNum() {
        return TotleFriendNum;
    }

    public String getTotleMoney() {
        return TotleMoney;
    }

    public void setFriendList(List<FriendInfo> FriendList) {
        this.FriendList = FriendList;
    }

    public void setTotleFriendNum(int TotleFriendNum) {
        this.TotleFriendNum = TotleFriendNum;
    }

    public void setTotleMoney(String TotleMoney) {
        this.TotleMoney = TotleMoney;
    }
}
