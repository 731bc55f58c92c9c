/*
 * Holds one result record as twenty public fields, each also reachable through a getter/setter
 * pair that reads or writes the field directly with no checks, so callers can use either path.
 * Eight values are ints that read as 0 when never set, and the rest are Strings that read as null,
 * so an unset number cannot be told apart from a real 0. The fourteen fields type, link, dname,
 * gold, taskid, wtimes, did, ad_gold, art, grt, gvt, avt, apt and ert reappear with the same names
 * and types in GuessSizeGoData.
 */
package com.garrilix.yundong.Bean;

/**
 * 答题后的结果
 */
public class GIAnswerBean {

    public int apt;
    public String rightid;
    public int gvt;
    public String id;
    public String taskid;
    public int grt;
    /**
     * gold is an int but ad_gold below is a String, so combining them means parsing ad_gold first,
     * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public int gold;
    public String rightword;
    public int wtimes;
    public int ert;
    public String dname;
    public int art;
    public String type;
    public String did;
    public String ad_gold;
    public int avt;
    public String link;
    /**
     * Both draw counts are Strings rather than ints, as are the same two fields in GIPageBean,
     * GIQuestionBean and GuessSizePageBean, so numeric comparisons on them need parsing.
     */
    public String user_draws_num;
    public String day_draws_num;
    public String answer_note;

    public String getAnswer_note() {
        return answer_note;
    }

    public void setAnswer_note(String answer_note) {
        this.answer_note = answer_note;
    }

    public String getUser_draws_num() {
        return user_draws_num;
    }

    public void setUser_draws_num(String user_draws_num) {
        this.user_draws_num = user_draws_num;
    }

    public String getDay_draws_num() {
        return day_draws_num;
    }

    public void setDay_draws_num(String day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getAvt() {
        return avt;
    }

    public void setAvt(int avt) {
        this.avt = avt;
    }

    public String getAd_gold() {
        return ad_gold;
    }

    public void setAd_gold(String ad_gold) {
        this.ad_gold = ad_gold;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getArt() {
        return art;
    }

    public void setArt(int art) {
        this.art = art;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getErt() {
        return ert;
    }

    public void setErt(int ert) {
        this.ert = ert;
    }

    public int getApt() {
        return apt;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public String getRightid() {
        return rightid;
    }

    public void setRightid(String rightid) {
        this.rightid = rightid;
    }

    public int getGvt() {
        return gvt;
    }

    public void setGvt(int gvt) {
        this.gvt = gvt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public int getGrt() {
        return grt;
    }

    public void setGrt(int grt) {
        this.grt = grt;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getRightword() {
        return rightword;
    }

    public void setRightword(String rightword) {
        this.rightword = rightword;
    }

    public int getWtimes() {
        return wtimes;
    }

    public void setWtimes(int wtimes) {
        this.wtimes = wtimes;
    }
}
