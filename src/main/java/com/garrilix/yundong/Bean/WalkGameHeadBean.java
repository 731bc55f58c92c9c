/*
 * Bundles the race open for entry, the race under way and a walk count. Both race beans are held
 * by reference through plain get/set pairs.
 */
package com.garrilix.yundong.Bean;

public class WalkGameHeadBean {
    public WalkGameEnterBean apply;
    public WalkGameConductBean race;
    /**
     * walkCount is an int and is 0 until set.
     */
    public int walkCount;

    public WalkGameEnterBean getApply() {
        return apply;
    }


    public WalkGameConductBean getRace() {
        return race;
    }

    public int getWalkCount() {
        return walkCount;
    }

    public void setApply(WalkGameEnterBean apply) {
        this.apply = apply;
    }

    public void setRace(WalkGameConductBean race) {
        this.race = race;
    }

    public void setWalkCount(int walkCount) {
        this.walkCount = walkCount;
    }
}
