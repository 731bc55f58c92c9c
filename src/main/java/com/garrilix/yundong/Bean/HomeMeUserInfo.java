/*
 * Carries a user profile as a nested DataBean together with an int type tag. The outer class
 * exposes only data and type, while every profile value sits in DataBean as a public field with a
 * matching getter and setter. Gold and steps are ints, but money, netflow, total_steps and
 * withdraw are Strings, so a caller doing arithmetic on those must parse them first.
 */
package com.garrilix.yundong.Bean;

public class HomeMeUserInfo {

    public DataBean data;
    public int type;
    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        public String city;
        public int gold;
        public String money;
        public String netflow;
        public String nickname;
        /**
         * The snake_case fields recharge_time and reg_time are reached through camelCase accessors
         * (getRechargeTime/setRechargeTime and getRegTime/setRegTime), so renaming either field
         * means editing both of its accessors by hand.
         */
        public String recharge_time;
        public String reg_time;
        public int steps;
        /**
         * total_steps is a String while steps is an int, so the two cannot be compared or added
         * without converting total_steps first; a null total_steps comes back as null from its
         * getter.
         */
        public String total_steps;
        public String userhead;
        public String username;
        public String withdraw;

        public String getCity() {
            return city;
        }

        public int getGold() {
            return gold;
        }

        public String getMoney() {
            return money;
        }

        public String getNetflow() {
            return netflow;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRechargeTime() {
            return recharge_time;
        }

        public String getRegTime() {
            return reg_time;
        }

        public int getSteps() {
            return steps;
        }

        public String getTotal_steps() {
            return total_steps;
        }

        public String getUserhead() {
            return userhead;
        }

        public String getUsername() {
            return username;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNetflow(String netflow) {
            this.netflow = netflow;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRechargeTime(String rechargeTime) {
            this.recharge_time = rechargeTime;
        }

        public void setRegTime(String regTime) {
            this.reg_time = regTime;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public void setTotal_steps(String total_steps) {
            this.total_steps = total_steps;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWithdraw(String withdraw) {
            this.withdraw = withdraw;
        }
    }
}
