/*
 * Carries one boolean flag, which the constructor sets and the accessors read or replace.
 */
package com.garrilix.yundong.Bean;

public class UsageStatsEvent {

    public boolean usageStats;
    public UsageStatsEvent(boolean usageStats){
        this.usageStats =usageStats;
    }
    public boolean isUsageStats() {
        return usageStats;
    }
    public void setUsageStats(boolean usageStats) {
        this.usageStats = usageStats;
    }
}
