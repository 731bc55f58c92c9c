/*
 * Groups a walking race's data: the race open for entry, the race under way and the list of past
 * races. Each is held by reference and exposed through get/set pairs.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

public class WalkGameBean {
    public WalkGameEnterBean apply;
    /**
     * Null until set. The getter returns this same list.
     */
    public List<WalkGameEndBean> history_data;
    public WalkGameConductBean race;

    public WalkGameEnterBean getApply() {
        return apply;
    }

    public List<WalkGameEndBean> getHistory_data() {
        return history_data;
    }

    public WalkGameConductBean getRace() {
        return race;
    }

    public void setApply(WalkGameEnterBean apply) {
        this.apply = apply;
    }

    public void setHistory_data(List<WalkGameEndBean> history_data) {
        this.history_data = history_data;
    }

    public void setRace(WalkGameConductBean race) {
        this.race = race;
    }
}
