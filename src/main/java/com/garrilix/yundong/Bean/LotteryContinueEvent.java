/*
 * Signals whether to continue a lottery, along with a type meant to be TYPE_APP (1005) or
 * TYPE_VIDEO (1006); the constructor takes any int, so other values pass through unchecked.
 */
package com.garrilix.yundong.Bean;

public class LotteryContinueEvent {

    public static int TYPE_APP = 1005;
    public static int TYPE_VIDEO = 1006;

    public boolean continueLottery;

    public int type;

    public LotteryContinueEvent(boolean continueLottery, int type) {
        this.continueLottery = continueLottery;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isContinueLottery() {
        return continueLottery;
    }

    public void setContinueLottery(boolean continueLottery) {
        this.continueLottery = continueLottery;
    }

    public void setType(int type) {
        this.type = type;
    }
}
