/*
 * Holds one question's id, its idions text and the two draw counts as Strings, plus a list of
 * GIOptionsBean entries, all in public fields that the accessors pass through unchanged.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

/**
 * 答题的数据
 */
public class GIQuestionBean {

    public String day_draws_num;
    public String id;
    public String idions;
    public String user_draws_num;
    public List<GIOptionsBean> options;

    public String getDay_draws_num() {
        return day_draws_num;
    }

    public void setDay_draws_num(String day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdions() {
        return idions;
    }

    public void setIdions(String idions) {
        this.idions = idions;
    }

    public String getUser_draws_num() {
        return user_draws_num;
    }

    public void setUser_draws_num(String user_draws_num) {
        this.user_draws_num = user_draws_num;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean,
     * and it is null until setOptions or a direct assignment supplies one.
     */
    public List<GIOptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<GIOptionsBean> options) {
        this.options = options;
    }
}
