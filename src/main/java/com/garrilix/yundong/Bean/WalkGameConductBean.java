/*
 * Describes a race under way: its date, whether the user entered, entrant and finisher counts, the
 * prize pool and the user's pending income. Each field has a plain get/set pair.
 */
package com.garrilix.yundong.Bean;

public class WalkGameConductBean {
    /**
     * The day is stored as a long. No unit or format is applied here.
     */
    public long day;//比赛日期
    /**
     * Per the field note, 1 means entered and 0 means not. Other values are not rejected.
     */
    public int is_apply;//是否为报名，1是，0否
    /**
     * The entrant count is a String while finish_num is an int, so the two counts need different
     * handling.
     */
    public String apply_num;//报名人数
    public int finish_num;//完赛人数
    public double total_gold;//池奖
    /**
     * The expected income is an int, while total_gold is a double.
     */
    public int expect_income;//预计收益 待领取

    public String getApply_num() {
        return apply_num;
    }

    public long getDay() {
        return day;
    }

    public int getExpect_income() {
        return expect_income;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public double getTotal_gold() {
        return total_gold;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public void setExpect_income(int expect_income) {
        this.expect_income = expect_income;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public void setTotal_gold(double total_gold) {
        this.total_gold = total_gold;
    }
}
