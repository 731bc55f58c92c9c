/*
 * Reports a load result as a failure flag plus a position; only getters are offered, though both
 * fields are public.
 */
package com.garrilix.yundong.Bean;

public class JLLoadEvent {
    public boolean isFail;

    public int position;

    public JLLoadEvent(boolean isFail, int position) {
        this.isFail = isFail;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFail() {
        return isFail;
    }
}
