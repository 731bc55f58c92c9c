/*
 * Holds one user's profile and account state as public fields, each with a get/set pair. The
 * fields cover identity and contact details, step and gold counts, sign-in progress, limits on ad
 * and video viewing, and withdrawal notes with their list of rules. The class implements
 * Serializable. It derives nothing; each getter returns the stored field as it is.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * nickName and userIconUrl start as empty strings, so they are non-null until a caller sets
     * null. Every other String field starts as null.
     */
    public String nickName = "";

    public String Birthday;

    public String userId;
    /**
     * SignGold, Step, todayStep, TodayGold, Gold, money and draws_num are Strings even though they
     * hold counts or amounts. Callers must parse them before doing arithmetic and must handle
     * null.
     */
    public String SignGold;
    /**
     * The int counters default to 0. A value of 0 cannot be told apart from a value the source
     * never sent.
     */
    public int ContinueSign;
    public int status;
    public int signMoney;
    /**
     * isSign and isTx are String flags, not booleans, so a check has to compare text.
     */
    public String isSign;
    public String isTx;
    public String Sex;
    public String userIconUrl = "";
    public String Step;
    public String todayStep;
    public String TodayGold;
    public String Gold;
    public String icon_7;
    public String money;
    /**
     * newUserWithdrawMoney has no accessor in this class and is read or written only through the
     * public field.
     */
    public double newUserWithdrawMoney;
    public String myPhone;
    public String location;
    public String draws_num;
    /**
     * dailyGold is a raw List, so its element type is unchecked and each element must be cast on
     * use.
     */
    public List dailyGold; //当天领金币
    public boolean isOldUser; //判断是否为老用户
    public int continued_use;//连续使用天数
    public int friends_count;//邀请好友数量
    /**
     * ad_cd/ad_num and video_cd/video_num pair an interval with a count. All four are 0 until set.
     */
    public int ad_cd;// （通用）页面额外观看广告间隔时间
    public int ad_num;// （通用）页面额外观看广告次数
    public int video_cd;// 视频观看间隔
    public int video_num;// 视频观看次数
    public int totalSignCount; // 总签到天数
    public boolean bind_wx; // 是否绑定微信
    public String withdraw_note_item_content; //额外提现介绍
    public String withdraw_note_item_title; //额外提现介绍title
    /**
     * Null until set. The getter hands back this same list rather than a copy, so edits made
     * through it change this object.
     */
    public List<WithdrawNoteRulesBean> withdraw_note_rules;

    public int getAd_cd() {
        return ad_cd;
    }

    public int getAd_num() {
        return ad_num;
    }

    public String getBirthday() {
        return Birthday;
    }

    public int getContinueSign() {
        return ContinueSign;
    }

    /**
     * getContinuedUse and getFriendsCount map to the snake_case fields continued_use and
     * friends_count.
     */
    public int getContinuedUse() {
        return continued_use;
    }

    /**
     * Returns the raw list stored in the field, with no copying or type check.
     */
    public List getDailyGold() {
        return dailyGold;
    }

    public String getDraws_num() {
        return draws_num;
    }

    public int getFriendsCount() {
        return friends_count;
    }

    public String getGold() {
        return Gold;
    }

    public String getIcon_7() {
        return icon_7;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getIsTx() {
        return isTx;
    }

    public String getLocation() {
        return location;
    }

    public String getMoney() {
        return money;
    }

    public String getMyPhone() {
        return myPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return Sex;
    }

    public String getSignGold() {
        return SignGold;
    }

    public int getSignMoney() {
        return signMoney;
    }

    public int getStatus() {
        return status;
    }

    public String getStep() {
        return Step;
    }

    public String getTodayGold() {
        return TodayGold;
    }

    public String getTodayStep() {
        return todayStep;
    }

    public int getTotalSignCount() {
        return totalSignCount;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideo_cd() {
        return video_cd;
    }

    public int getVideo_num() {
        return video_num;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public String getWithdraw_note_item_content() {
        return withdraw_note_item_content;
    }

    public String getWithdraw_note_item_title() {
        return withdraw_note_item_title;
    }

    /**
     * isOldUser() reads the isOldUser field, and setOldUser is its setter.
     */
    public boolean isOldUser() {
        return isOldUser;
    }

    public List<WithdrawNoteRulesBean> getWithdraw_note_rules() {
        return withdraw_note_rules;
    }

    public void setAd_cd(int ad_cd) {
        this.ad_cd = ad_cd;
    }

    public void setAd_num(int ad_num) {
        this.ad_num = ad_num;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setContinueSign(int continueSign) {
        ContinueSign = continueSign;
    }

    public void setContinuedUse(int continued_use) {
        this.continued_use = continued_use;
    }

    public void setDailyGold(List dailyGold) {this.dailyGold = dailyGold;}

    public void setDraws_num(String draws_num) {
        this.draws_num = draws_num;
    }

    public void setFriendsCount(int friends_count) {
        this.friends_count = friends_count;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public void setIcon_7(String icon_7) {
        this.icon_7 = icon_7;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setIsTx(String isTx) {
        this.isTx = isTx;
    }

    /**
     * This setter writes the isOldUser field that isOldUser() returns.
     */
    public void setOldUser(boolean oldUser) {
        isOldUser = oldUser;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMyPhone(String myPhone) {
        this.myPhone = myPhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public void setSignGold(String signGold) {
        SignGold = signGold;
    }

    public void setSignMoney(int signMoney) {
        this.signMoney = signMoney;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(String step) {
        Step = step;
    }

    public void setTodayGold(String todayGold) {
        TodayGold = todayGold;
    }

    public void setTodayStep(String todayStep) {
        this.todayStep = todayStep;
    }

    public void setTotalSignCount(int totalSignCount) {
        this.totalSignCount = totalSignCount;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo_cd(int video_cd) {
        this.video_cd = video_cd;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }


    public void setWithdraw_note_item_content(String withdraw_note_item_content) {
        this.withdraw_note_item_content = withdraw_note_item_content;
    }

    public void setWithdraw_note_item_title(String withdraw_note_item_title) {
        this.withdraw_note_item_title = withdraw_note_item_title;
    }

    public void setWithdraw_note_rules(List<WithdrawNoteRulesBean> withdraw_note_rules) {
        this.withdraw_note_rules = withdraw_note_rules;
    }
}
