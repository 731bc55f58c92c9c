/*
 * Records the result of one finished race. It has only an all-fields constructor, so a new
 * instance needs all four values. No no-argument constructor is declared.
 */
package com.garrilix.yundong.Bean;

public class WalkGameEndBean {

    public long day;//比赛日期
    public int finish_num;//完赛人数
    public double total_gold;//池奖
    public int user_gold;//用户获得金币
    /**
     * Arguments go in order to day, finish_num, total_gold and user_gold. Swapping finish_num and
     * user_gold still compiles, since both are ints, but stores them in the wrong fields.
     */
    public WalkGameEndBean(long day, int finish_num, double total_gold, int user_gold) {
        this.day = day;
        this.finish_num = finish_num;
        this.total_gold = total_gold;
        this.user_gold = user_gold;
    }
    public long getDay() {
        return day;
    }
    public int getFinish_num() {
        return finish_num;
    }
    public double getTotal_gold() {
        return total_gold;
    }
    public int getUser_gold() {
        return user_gold;
    }
    public void setDay(long day) {
        this.day = day;
    }
    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }
    public void setTotal_gold(double total_gold) {
        this.total_gold = total_gold;
    }
    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }
}
