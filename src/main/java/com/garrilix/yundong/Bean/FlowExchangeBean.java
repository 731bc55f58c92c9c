/*
 * Holds a message, gold and flow amounts as doubles, and an int type, with plain accessors.
 */
package com.garrilix.yundong.Bean;

public class FlowExchangeBean {
    public String msg;
    /**
     * A double here, unlike the int or String gold fields in the other records, so it can hold
     * fractional amounts such as 0.5.
     */
    public double gold;
    public double flow;
    public int type;

    public double getFlow() {
        return flow;
    }

    public double getGold() {
        return gold;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setFlow(double flow) {
        this.flow = flow;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
