/*
 * Pairs a uname string with a prize_name string, each with a getter and setter and both null until
 * set.
 */
package com.garrilix.yundong.Bean;

public class SquareLotteryHintBean {

    public String uname;
    public String prize_name;

    public String getPrize_name() {
        return prize_name;
    }

    public String getUname() {
        return uname;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

}
