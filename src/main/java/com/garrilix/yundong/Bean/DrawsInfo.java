/*
 * Serializable record of one draw entry's name, link and gold as strings and its type as an int.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class DrawsInfo implements Serializable {

    public static final long serialVersionUID = 1L;

    public String dname;
    /**
     * Stored as an int, unlike DrawsListBean in CircleLotteryPageData, where type is a String, so
     * values cannot move between the two classes without conversion.
     */
    public int type;
    public String link;
    public String gold;

    public String getDname() {
        return dname;
    }

    public String getGold() {
        return gold;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(int type) {
        this.type = type;
    }

}
