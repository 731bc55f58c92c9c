/*
 * Describes the race that is open for entry: its date, the entry state, the entry cost and step
 * target, the user's reward, the prize pool and a code for a UI hint. Each field has a get/set
 * pair.
 */
package com.garrilix.yundong.Bean;

public class WalkGameEnterBean {
    public long day;//比赛日期
    /**
     * 1 means entered and 0 means not. Other values are not checked.
     */
    public int is_apply;//是否为报名，1是，0否
    /**
     * The count is kept as a String.
     */
    public String apply_num;//人数
    /**
     * need_gold, need_step and user_gold hold numbers but are Strings, so callers must parse them
     * and handle null.
     */
    public String need_gold;//报名花费金币
    public String need_step;//完赛目标步数
    public String user_gold;//用户获得金币
    public double total_gold;//池奖
    /**
     * A plain int code whose meaning is decided by the UI that reads it. It is 0 when unset.
     */
    public int avt;//提示ui

    public String getApply_num() {
        return apply_num;
    }

    public int getAvt() {
        return avt;
    }

    public long getDay() {
        return day;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public String getNeed_gold() {
        return need_gold;
    }

    public String getNeed_step() {
        return need_step;
    }

    public double getTotal_gold() {
        return total_gold;
    }

    public String getUser_gold() {
        return user_gold;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public void setAvt(int avt) {
        this.avt = avt;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public void setNeed_gold(String need_gold) {
        this.need_gold = need_gold;
    }

    public void setNeed_step(String need_step) {
        this.need_step = need_step;
    }

    public void setTotal_gold(double total_gold) {
        this.total_gold = total_gold;
    }

    public void setUser_gold(String user_gold) {
        this.user_gold = user_gold;
    }
}
