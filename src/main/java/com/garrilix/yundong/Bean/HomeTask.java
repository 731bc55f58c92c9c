/*
 * Models a task list in three levels: HomeTask pairs an int type with a DataBean, DataBean holds a
 * List of ListBean, and each ListBean describes one task entry with its texts, icons, reward,
 * button label, counters and flags. The Gson SerializedName annotation shows that entries are read
 * by Gson, which fills each field from the JSON key with the same name unless an annotation says
 * otherwise. Accessor names such as getApkPackagename play no part in that mapping; only field
 * names and annotations do.
 */
package com.garrilix.yundong.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeTask {

    public DataBean data;
    public int type;

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        /**
         * Stays null when no list has been set or the JSON lacks the key, so callers iterating it
         * need a null check; an empty JSON array gives an empty list instead.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            public int countdown;
            public String task_id;
            public String btnContent;
            public int style;
            public String icon;
            public String title;
            public String content2;
            public String rewardContent;
            public String content;
            public String rewardIcon;
            /**
             * rewardGold is a String, unlike the int countdown, times and viewTime, so numeric use
             * needs parsing.
             */
            public String rewardGold;
            public String url;
            /**
             * The JSON key is apk_pkg_name, the field name, while the accessors are named
             * getApkPackagename and setApkPackagename; renaming the field would change which key
             * Gson fills.
             */
            public String apk_pkg_name; //app包名
            public int maxTimes; //最大次数
            /**
             * times and maxTimes are two independent ints; nothing here keeps times within 0 to
             * maxTimes.
             */
            public int times;
            /**
             * Gson fills hasGotStepRed from the JSON key hasGot rather than from its own field
             * name; without this annotation the flag would stay false for every parsed entry that
             * sends only hasGot.
             */
            @SerializedName("hasGot")
            public boolean hasGotStepRed; //领取步数红包需要的字段
            public int viewTime; //阅读时间
            public boolean hideDivider;
            /**
             * Starts at -1 instead of Java's default 0. ListBean has an implicit no-argument
             * constructor, which Gson calls, so this initializer runs and the -1 survives whenever
             * the JSON omits todaySteps; a caller can therefore tell an absent value from a real
             * count of 0.
             */
            public int todaySteps = -1;

            public String getApkPackagename() {
                return apk_pkg_name;
            }

            public String getBtnContent() {
                return btnContent;
            }

            public String getContent() {
                return content;
            }

            public String getContent2() {
                return content2;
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

            public int getTodaySteps() {
                return todaySteps;
            }

            public String getUrl() {
                return url;
            }

            public int getViewTime() {
                return viewTime;
            }

            public boolean isHasGotStepRed() {
                return hasGotStepRed;
            }

            public boolean isHideDivider() {
                return hideDivider;
            }

            public void setApkPackagename(String apk_pkg_name) {
                this.apk_pkg_name = apk_pkg_name;
            }

            public void setBtnContent(String btnContent) {
                this.btnContent = btnContent;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContent2(String content2) {
                this.content2 = content2;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public void setHasGotStepRed(boolean hasGotStepRed) {
                this.hasGotStepRed = hasGotStepRed;
            }

            public void setHideDivider(boolean hideDivider) {
                this.hideDivider = hideDivider;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMaxTimes(int maxTimes) {
                this.maxTimes = maxTimes;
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

            public void setTodaySteps(int todaySteps) {
                this.todaySteps = todaySteps;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewTime(int viewTime) {
                this.viewTime = viewTime;
            }
        }
    }
}
