/*
 * Holds an int image, a step count, a lock flag and a gold amount. The constructor sets only image
 * and stepCount.
 */
package com.garrilix.yundong.Bean;

public class DailyBenefitsHb {
    public int image;
    public int stepCount;
    public boolean isLock;
    public int gold;

    /**
     * isLock starts false and gold starts 0 until their setters run, so a newly built entry
     * returns false from isLock() and 0 from getGold().
     */
    public DailyBenefitsHb(int image, int stepCount) {
        this.image = image;
        this.stepCount = stepCount;
    }

    public int getGold() {
        return gold;
    }

    public int getImage() {
        return image;
    }

    public int getStepCount() {
        return stepCount;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
