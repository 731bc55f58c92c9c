/*
 * Groups two draw counts kept as Strings, day_draws_num and user_draws_num, with a list of
 * DrawsListBean entries whose type is nested in CircleLotteryPageData. The counts need parsing
 * before any arithmetic, and draws_list stays null until set.
 */
package com.garrilix.yundong.Bean;

import com.garrilix.yundong.Bean.CircleLotteryPageData.DrawsListBean;
import java.util.List;

public class LuckyFlopData {

    public String day_draws_num;
    public String user_draws_num;
    public List<DrawsListBean> draws_list;

    public String getDay_draws_num() {
        return day_draws_num;
    }

    public List<DrawsListBean> getDraws_list() {
        return draws_list;
    }

    public String getUser_draws_num() {
        return user_draws_num;
    }

    public void setDay_draws_num(String day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public void setDraws_list(List<DrawsListBean> draws_list) {
        this.draws_list = draws_list;
    }

    public void setUser_draws_num(String user_draws_num) {
        this.user_draws_num = user_draws_num;
    }

}
