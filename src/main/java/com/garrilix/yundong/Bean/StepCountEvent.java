/*
 * Event pairing a show flag with an int step count, both set by the constructor and replaceable
 * through setters; the count is not checked, so negative values pass through unchanged.
 */
package com.garrilix.yundong.Bean;

public class StepCountEvent {
    public boolean show;
    public int stepCount;

    public StepCountEvent(boolean show, int stepCount) {
        this.show = show;
        this.stepCount = stepCount;

    }

    public int getStepCount() {
        return stepCount;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
