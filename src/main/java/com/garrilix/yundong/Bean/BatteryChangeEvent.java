/*
 * Pairs an isBatteryChanging flag with an int status, both public and changeable after
 * construction.
 */
package com.garrilix.yundong.Bean;

public class BatteryChangeEvent {

    public int status;
    public boolean isBatteryChanging;

    /**
     * Takes the flag first and status second; because the types differ, a call with the arguments
     * swapped fails to compile.
     */
    public BatteryChangeEvent(boolean isBatteryChanging, int status) {
        this.status = status;
        this.isBatteryChanging = isBatteryChanging;
    }

    public int getStatus() {
        return status;
    }

    public boolean isBatteryChanging() {
        return isBatteryChanging;
    }

    public void setBatteryChanging(boolean batteryChanging) {
        isBatteryChanging = batteryChanging;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
