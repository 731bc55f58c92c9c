/*
 * Carries only the two draw counts, both Strings that stay null until set, and the accessors read
 * and write the public fields directly.
 */
package com.garrilix.yundong.Bean;

/**
 * 每天答题数量
 */
public class GIPageBean {

    public String day_draws_num;
    public String user_draws_num;

    public String getDay_draws_num() {
        return day_draws_num;
    }

    public void setDay_draws_num(String day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public String getUser_draws_num() {
        return user_draws_num;
    }

    public void setUser_draws_num(String user_draws_num) {
        this.user_draws_num = user_draws_num;
    }
}
