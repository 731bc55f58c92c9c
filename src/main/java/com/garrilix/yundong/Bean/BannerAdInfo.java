/*
 * Holds the settings of one banner ad entry as public, mutable fields, each also reachable through
 * a getter and setter that read or write it directly with no checks. Nothing is computed or
 * validated here. A null string or zero number set by a caller, or left by the no-argument
 * constructor, comes back unchanged. The accessor names follow the field names except for ad_type,
 * which is exposed as getAdType and setAdType.
 */
package com.garrilix.yundong.Bean;

public class BannerAdInfo {
    public String name;
    public String icon;
    public int weight;
    public int times;
    public boolean hasGot;
    /**
     * Held as a String while the count-like fields are ints, so a caller needing a number must
     * parse it and handle null or non-numeric text itself.
     */
    public String rewardGold;
    public String task_id;
    public String ad_type;
    public String title;
    public String btnContent;
    public String rewardIcon;
    public String rewardContent;
    public String content;
    public String url;
    public int style;
    public int countdown;
    public int viewTime;
    public int maxTimes;
    public String apk_url;
    public String apk_pkg_name;
    public String md5;

    /**
     * Sets only title and weight. Every other field keeps its Java default, so strings stay null,
     * ints stay 0 and hasGot stays false until a setter or direct field write fills it.
     */
    public BannerAdInfo(String title, int weight) {
        this.title = title;
        this.weight = weight;
    }

    /**
     * Leaves every field at its default (null, 0 or false), so the object holds meaningful values
     * only after its fields are written one by one.
     */
    public BannerAdInfo() {

    }

    /**
     * Returns ad_type despite its camel-case name, so a search for getAd_type will not find it;
     * setAdType is its matching setter.
     */
    public String getAdType() {
        return ad_type;
    }

    public String getApk_pkg_name() {
        return apk_pkg_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public String getContent() {
        return content;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getIcon() {
        return icon;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getRewardContent() {
        return rewardContent;
    }

    public String getRewardGold() {
        return rewardGold;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public int getStyle() {
        return style;
    }

    public String getTask_id() {
        return task_id;
    }

    public int getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getViewTime() {
        return viewTime;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Boolean accessor for hasGot, using the is prefix on top of the field's own has prefix.
     */
    public boolean isHasGot() {
        return hasGot;
    }

    public void setAdType(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setApk_pkg_name(String apk_pkg_name) {
        this.apk_pkg_name = apk_pkg_name;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setHasGot(boolean hasGot) {
        this.hasGot = hasGot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setRewardGold(String rewardGold) {
        this.rewardGold = rewardGold;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
