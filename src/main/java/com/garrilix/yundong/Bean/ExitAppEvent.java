/*
 * Wraps one exit flag, set by the constructor and read by isExit.
 */
package com.garrilix.yundong.Bean;

public class ExitAppEvent {
    public boolean exit = false;

    public ExitAppEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
