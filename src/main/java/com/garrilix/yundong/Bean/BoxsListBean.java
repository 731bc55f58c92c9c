/*
 * Holds gold, num and msg as strings and is_open as an int, with plain accessors that neither
 * check nor convert.
 */
package com.garrilix.yundong.Bean;

public class BoxsListBean {

    public String gold;
    public String num;
    public String msg;
    /**
     * An int here, unlike BoxsInfo where is_open is a String, so it defaults to 0 when never set.
     */
    public int is_open;

    public String getGold() {
        return gold;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getMsg() {
        return msg;
    }

    public String getNum() {
        return num;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
