/*
 * Wraps one LuckyFlopInfoData so it can travel as a single object; the reference is stored as
 * given, so later changes to that instance show through getLuckyFlopInfoData.
 */
package com.garrilix.yundong.Bean;

public class LuckFlopEvent {
    public LuckyFlopInfoData luckyFlopInfoData;

    public LuckFlopEvent(LuckyFlopInfoData luckyFlopInfoData) {
        this.luckyFlopInfoData = luckyFlopInfoData;
    }

    public LuckyFlopInfoData getLuckyFlopInfoData() {
        return luckyFlopInfoData;
    }

    public void setLuckyFlopInfoData(LuckyFlopInfoData luckyFlopInfoData) {
        this.luckyFlopInfoData = luckyFlopInfoData;
    }
}
