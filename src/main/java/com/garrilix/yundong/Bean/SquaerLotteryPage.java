/*
 * Holds the values for one lottery page: a title, several numeric and string fields, and two
 * lists, one of SquareSurPanPrize items and one of SquareLotteryHintBean entries. free_num,
 * max_num and use_num are strings while surplus_num is an int, so comparing them needs parsing.
 * Getters hand back the stored list references and setters store the given list, so a caller that
 * edits a list returned by getPrize_list also changes this object's contents.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

public class SquaerLotteryPage {

    public String title;
    public String free_num;
    public String max_num;
    public String use_num;
    /**
     * Defaults to 0 when unset, unlike the string fields beside it, which default to null.
     */
    public int surplus_num;
    public String need_gold;
    public String need_chip;
    public String phone_chip;
    public int is_exchange;
    public String gold;
    public String chip_name;
    /**
     * Null until set, so code that iterates prize_list or reward_msg has to cope with null as well
     * as with an empty list.
     */
    public List<SquareSurPanPrize> prize_list;
    public List<SquareLotteryHintBean> reward_msg;

    public String getChip_name() {
        return chip_name;
    }

    public String getFree_num() {
        return free_num;
    }

    public String getGold() {
        return gold;
    }

    public int getIs_exchange() {
        return is_exchange;
    }

    public String getMax_num() {
        return max_num;
    }

    public String getNeed_chip() {
        return need_chip;
    }

    public String getNeed_gold() {
        return need_gold;
    }

    public String getPhone_chip() {
        return phone_chip;
    }

    public List<SquareSurPanPrize> getPrize_list() {
        return prize_list;
    }

    public List<SquareLotteryHintBean> getReward_msg() {
        return reward_msg;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public String getTitle() {
        return title;
    }

    public String getUse_num() {
        return use_num;
    }

    public void setChip_name(String chip_name) {
        this.chip_name = chip_name;
    }

    public void setFree_num(String free_num) {
        this.free_num = free_num;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setIs_exchange(int is_exchange) {
        this.is_exchange = is_exchange;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public void setNeed_chip(String need_chip) {
        this.need_chip = need_chip;
    }

    public void setNeed_gold(String need_gold) {
        this.need_gold = need_gold;
    }

    public void setPhone_chip(String phone_chip) {
        this.phone_chip = phone_chip;
    }

    public void setPrize_list(List<SquareSurPanPrize> prize_list) {
        this.prize_list = prize_list;
    }

    public void setReward_msg(List<SquareLotteryHintBean> reward_msg) {
        this.reward_msg = reward_msg;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUse_num(String use_num) {
        this.use_num = use_num;
    }

}
