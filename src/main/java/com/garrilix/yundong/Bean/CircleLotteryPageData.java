/*
 * Holds one lottery page's data: two draw counters, a tips string, and two lists built from the
 * nested BoxsBean and DrawsListBean types. All members are public mutable fields with pass-through
 * accessors. Nothing here checks list contents or counter ranges, so the lists may be null or
 * empty and the counters default to 0. The nested classes are static, so they can be created and
 * filled without an outer instance.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

public class CircleLotteryPageData {

    public int user_draws_num;
    public String rotary_table_tips;
    public int day_draws_num;
    /**
     * Held by reference as given. getBoxs returns the same list, so edits made through it change
     * this object.
     */
    public List<BoxsBean> boxs;
    public List<DrawsListBean> draws_list;

    public List<BoxsBean> getBoxs() {
        return boxs;
    }

    public int getDay_draws_num() {
        return day_draws_num;
    }

    public List<DrawsListBean> getDraws_list() {
        return draws_list;
    }

    public String getRotary_table_tips() {
        return rotary_table_tips;
    }

    public int getUser_draws_num() {
        return user_draws_num;
    }

    public void setBoxs(List<BoxsBean> boxs) {
        this.boxs = boxs;
    }

    public void setDay_draws_num(int day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public void setDraws_list(List<DrawsListBean> draws_list) {
        this.draws_list = draws_list;
    }

    public void setRotary_table_tips(String rotary_table_tips) {
        this.rotary_table_tips = rotary_table_tips;
    }

    public void setUser_draws_num(int user_draws_num) {
        this.user_draws_num = user_draws_num;
    }

    /**
     * Same shape as BoxsListBean: string gold, num and msg plus an int is_open, which defaults to
     * 0 when unset.
     */
    public static class BoxsBean {

        public String gold;
        public String num;
        public String msg;
        public int is_open;

        public String getGold() {
            return gold;
        }

        public int getIs_open() {
            return is_open;
        }

        public String getMsg() {
            return msg;
        }

        public String getNum() {
            return num;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Every field here is a String, including type, whereas DrawsInfo stores type as an int. Code
     * comparing types must account for which class it holds.
     */
    public static class DrawsListBean {

        public String id;
        public String dname;
        public String type;
        public String link;
        public String gold;

        public String getDname() {
            return dname;
        }

        public String getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
