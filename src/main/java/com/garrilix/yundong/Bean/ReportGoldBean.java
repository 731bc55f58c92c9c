/*
 * Gson target for a gold report. Two fields take their values from JSON keys with different names,
 * the others use their own field names under Gson's default naming, and every field has plain
 * accessors.
 */
package com.garrilix.yundong.Bean;

import com.google.gson.annotations.SerializedName;

public class ReportGoldBean {


    public String doubleRecordId;
    /**
     * The JSON key awardGold fills gold, so the Java field can be renamed without touching the
     * JSON, while the annotation must keep matching the key.
     */
    @SerializedName("awardGold")
    public int gold;
    public int nextGold;
    @SerializedName("remainingSecond")
    public int nextTime;
    public int maxTimes;
    public int times;
    /**
     * Keeps -1 when the response omits state, because Gson builds the object through the implicit
     * no-argument constructor and so runs this initializer.
     */
    public int state = -1;


    public String getDoubleRecordId() {
        return doubleRecordId;
    }

    public int getGold() {
        return gold;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public int getNextGold() {
        return nextGold;
    }

    public int getNextTime() {
        return nextTime;
    }

    public int getState() {
        return state;
    }

    public int getTimes() {
        return times;
    }

    public void setDoubleRecordId(String doubleRecordId) {
        this.doubleRecordId = doubleRecordId;
    }

    public void setGold(int reportGold) {
        this.gold = reportGold;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void setNextGold(int nextGold) {
        this.nextGold = nextGold;
    }

    public void setNextTime(int nextTime) {
        this.nextTime = nextTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
