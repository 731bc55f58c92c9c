/*
 * Event carrying a show flag, a remaining time as a long and a type string, all set by the
 * constructor and changeable through setters.
 */
package com.garrilix.yundong.Bean;

public class ShowCountDownDialogEvent {

    public boolean show;
    public long residueTime;//剩余时间

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors; where a field sits in the class body has no effect on them.
     */
    public String type;//类型

    public ShowCountDownDialogEvent(boolean show, long residueTime, String type) {
        this.show = show;
        this.type = type;
        this.residueTime = residueTime;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public boolean isShow() {
        return show;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
