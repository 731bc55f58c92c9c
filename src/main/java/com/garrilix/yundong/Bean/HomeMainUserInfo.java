/*
 * Holds a type code, a DataBean of per-user numbers and text, a batteryStatus int and a list of
 * MainHeaderTaskBean entries, all as public fields with pass-through accessors. Inside DataBean,
 * Gson's @SerializedName binds the key today_steps to steps, while the other fields use their own
 * names as keys under Gson's default naming. Several DataBean accessors use camelCase names, such
 * as getSqhbResiduetime, for snake_case fields; this changes only the method name, not the stored
 * field.
 */
package com.garrilix.yundong.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页 用户信息
 */
public class HomeMainUserInfo {

    public int type;
    public DataBean data;

    /**
     * batteryStatus and taskBeanList sit beside type and data on the outer object rather than
     * inside DataBean, so they are set on the wrapper itself, and taskBeanList stays null until
     * assigned.
     */
    public int batteryStatus;
    public List<MainHeaderTaskBean> taskBeanList;

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    public static class DataBean {

        public int gold;
        public String nickname;
        public String userhead;
        public int residuetime;
        public int sqhb_residuetime;
        /**
         * isOldUser is read through isOldUser() and written through setOldUser, following the
         * JavaBean boolean pattern, and it defaults to false.
         */
        public boolean isOldUser;
        @SerializedName("today_steps")
        public int steps;

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public boolean isOldUser() {
            return isOldUser;
        }

        public void setOldUser(boolean oldUser) {
            isOldUser = oldUser;
        }

        /**
         * The three recharge ints default to 0, so an unset recharge_status and a status of 0 look
         * the same.
         */
        public int recharge_process_reward;
        public int recharge_finish_reward;
        public int recharge_status;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public int getResiduetime() {
            return residuetime;
        }

        public void setResiduetime(int residuetime) {
            this.residuetime = residuetime;
        }

        public int getSqhbResiduetime() {
            return sqhb_residuetime;
        }

        public void setSqhbResiduetime(int sqhb_residuetime) {
            this.sqhb_residuetime = sqhb_residuetime;
        }

        public int getRechargeProcessReward() {
            return recharge_process_reward;
        }

        public void setRechargeProcessReward(int recharge_process_reward) {
            this.recharge_process_reward = recharge_process_reward;
        }

        public int getRechargeFinishReward() {
            return recharge_finish_reward;
        }

        public void setRechargeFinishReward(int recharge_finish_reward) {
            this.recharge_finish_reward = recharge_finish_reward;
        }

        public int getRechargeStatus() {
            return recharge_status;
        }

        public void setRechargeStatus(int recharge_status) {
            this.recharge_status = recharge_status;
        }
    }
}
