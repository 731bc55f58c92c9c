/*
 * Describes one home header task with identifiers, gold and ad gold amounts, texts, icons, reward
 * details, counters and a hasGot flag, all as public fields with accessors. Several values appear
 * twice under near-identical names, and the gold getters convert their int fields to String while
 * the setters still take int.
 */
package com.garrilix.yundong.Bean;

public class MainHeaderTaskBean {

    /**
     * taskid and task_id are separate fields with separate accessors; setting one never updates
     * the other, so code must read whichever one its data source fills.
     */
    public String taskid;

    public int gold;

    public String name;

    public int weight;

    public String url;

    public String icon;

    public String task;

    public String task_id;

    /**
     * adtype and ad_type are likewise two independent Strings, each with its own getter and setter
     * pair.
     */
    public String adtype;

    public int ad_gold;

    public String ad_taskid;

    public int style;

    public String btnContent;

    public int countdown;

    public int viewTime;

    public String title;

    public String content;

    public String rewardGold;

    public String rewardContent;

    public String rewardIcon;

    public boolean hasGot;

    public int times;

    public int maxTimes;

    public String ad_type;

    /**
     * Leaves all Strings null, ints 0 and hasGot false until setters or direct field writes fill
     * them.
     */
    public MainHeaderTaskBean(){}

    /**
     * Builds the String by concatenating the int with an empty string, so an ad_gold of 30 gives
     * "30" and the unset default gives "0", never null; setAdGold still takes an int.
     */
    public String getAdGold() {
        return ad_gold + "";
    }

    public String getAdTaskid() {
        return ad_taskid;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getAd_type() {
        return ad_type;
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

    /**
     * Uses the same conversion as getAdGold: a gold of 120 returns "120", while the setter takes
     * an int, so getter and setter types differ.
     */
    public String getGold() {
        return gold + "";
    }

    public String getIcon() {
        return icon;
    }

    public int getMaxTimes() {
        return maxTimes;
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

    public String getTask() {
        return task;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTaskid() {
        return taskid;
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

    public boolean isHasGot() {
        return hasGot;
    }

    public void setAdGold(int ad_gold) {
        this.ad_gold = ad_gold;
    }

    public void setAdTaskid(String ad_taskid) {
        this.ad_taskid = ad_taskid;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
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

    public void setGold(int gold) {
        this.gold = gold;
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

    public void setTask(String task) {
        this.task = task;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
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

    @Override
    public String toString() {
        // Shows only name, task, gold and ad_gold. A null name or task prints as the text null and
        // the ints print as numbers, for example "name = Walk task = null gold = 10 ad_gold = 5".
        return "name = " + name + " task = " + task + " gold = " + gold + " ad_gold = " + ad_gold;
    }
}
