/*
 * Holds fifteen values, eight strings and seven ints, each behind a plain getter and setter with
 * no logic or checks. Amounts such as gold, need_gold, need_chip and ad_gold are stored as
 * strings, so any arithmetic on them needs parsing first. index, is_free and the five other int
 * fields default to 0 when never set.
 */
package com.garrilix.yundong.Bean;

public class SquaerLotteryGo {

    public int index;
    public String type;
    public String name;
    /**
     * Kept as a string, like need_gold, need_chip, ad_gold and phone_chip. A null here comes back
     * unchanged through the getter, so callers that parse these values must handle an unset one.
     */
    public String gold;
    public String phone_chip;
    public String need_gold;
    public String need_chip;
    public String ad_gold;
    /**
     * An int rather than a boolean, and this class does not limit it to particular values.
     */
    public int is_free;
    public int art;
    public int avt;
    public int apt;
    public int gvt;
    public int grt;
    public String other;

    public String getAd_gold() {
        return ad_gold;
    }

    public int getApt() {
        return apt;
    }

    public int getArt() {
        return art;
    }

    public int getAvt() {
        return avt;
    }

    public String getGold() {
        return gold;
    }

    public int getGrt() {
        return grt;
    }

    public int getGvt() {
        return gvt;
    }

    public int getIndex() {
        return index;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getName() {
        return name;
    }

    public String getNeed_chip() {
        return need_chip;
    }

    public String getNeed_gold() {
        return need_gold;
    }

    public String getOther() {
        return other;
    }

    public String getPhone_chip() {
        return phone_chip;
    }

    public String getType() {
        return type;
    }

    public void setAd_gold(String ad_gold) {
        this.ad_gold = ad_gold;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public void setArt(int art) {
        this.art = art;
    }

    public void setAvt(int avt) {
        this.avt = avt;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGrt(int grt) {
        this.grt = grt;
    }

    public void setGvt(int gvt) {
        this.gvt = gvt;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_chip(String need_chip) {
        this.need_chip = need_chip;
    }

    public void setNeed_gold(String need_gold) {
        this.need_gold = need_gold;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPhone_chip(String phone_chip) {
        this.phone_chip = phone_chip;
    }

    public void setType(String type) {
        this.type = type;
    }
}
