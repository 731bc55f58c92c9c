/*
 * Bundles a list of BoxsListBean, a list of DrawsListBean taken from CircleLotteryPageData, and
 * the two draw counts as Strings. Each getter hands back the stored list itself, so edits through
 * it change this bean, and any field left unset reads as null.
 */
package com.garrilix.yundong.Bean;

import com.garrilix.yundong.Bean.CircleLotteryPageData.DrawsListBean;
import java.util.List;

/**
 * 炸金蛋
 */
public class GuessSizePageBean {

    public List<BoxsListBean> boxs;
    public String day_draws_num;
    public List<DrawsListBean> draws_list;
    public String user_draws_num;

    public List<BoxsListBean> getBoxs() {
        return boxs;
    }

    public void setBoxs(List<BoxsListBean> boxs) {
        this.boxs = boxs;
    }

    public String getDay_draws_num() {
        return day_draws_num;
    }

    public void setDay_draws_num(String day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public List<DrawsListBean> getDraws_list() {
        return draws_list;
    }

    public void setDraws_list(List<DrawsListBean> draws_list) {
        this.draws_list = draws_list;
    }

    public String getUser_draws_num() {
        return user_draws_num;
    }

    public void setUser_draws_num(String user_draws_num) {
        this.user_draws_num = user_draws_num;
    }



}
