/*
 * Holds a gold amount, a recharge status, a message and two reward integers; the constructor sets
 * three of them and the rest keep their defaults until their setters run.
 */
package com.garrilix.yundong.Bean;

public class RechargeGoldBean {

    public double gold;
    /**
     * Stays 0, and msg stays an empty string, unless setRechargeStatus or setMsg is called, since
     * the constructor does not take them.
     */
    public int recharge_status= 0;
    public String msg= "";
    public int reward_status;
    public int recharge_process_reward;

    /**
     * gold arrives as an int and is widened to double, so the constructor can only store whole
     * amounts, while setGold accepts fractional values.
     */
    public RechargeGoldBean(int gold, int reward_status, int recharge_process_reward) {
        this.gold = gold;
        this.reward_status = reward_status;
        this.recharge_process_reward = recharge_process_reward;
    }

    public double getGold() {
        return gold;
    }

    public String getMsg() {
        return msg;
    }

    public int getRechargeStatus() {
        return recharge_status;
    }

    public int getRecharge_process_reward() {
        return recharge_process_reward;
    }

    public int getRewardStatus() {
        return reward_status;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRechargeStatus(int rechargeStatus) {
        this.recharge_status = rechargeStatus;
    }

    public void setRecharge_process_reward(int recharge_process_reward) {
        this.recharge_process_reward = recharge_process_reward;
    }

    public void setRewardStatus(int reward_status) {
        this.reward_status = reward_status;
    }
}
