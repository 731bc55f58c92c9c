/*
 * Plain mutable holder for six values: two strings (did, taskId) and four ints (type, position,
 * gold, showType), each read and written through its own getter and setter. The ints start at 0
 * and the strings at null until set, and no method checks or combines them.
 */
package com.garrilix.yundong.Bean;

public class RewardVideoParam {
    public String did;
    public int type;
    public int position;
    public int gold;
    public String taskId;
    public int showType;

    public String getDid() {
        return did;
    }

    public int getGold() {
        return gold;
    }

    public int getPosition() {
        return position;
    }

    public int getShowType() {
        return showType;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
