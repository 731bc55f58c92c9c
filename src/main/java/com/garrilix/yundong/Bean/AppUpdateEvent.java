/*
 * Wraps one update flag, fixed by the constructor and read by isUpdate.
 */
package com.garrilix.yundong.Bean;

public class AppUpdateEvent {
    public boolean update;

    public AppUpdateEvent(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
