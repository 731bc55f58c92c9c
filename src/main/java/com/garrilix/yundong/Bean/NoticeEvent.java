/*
 * Event carrying four boolean flags, all set through the single constructor; there are no setters,
 * though the public fields can still be assigned directly.
 */
package com.garrilix.yundong.Bean;

public class NoticeEvent {
    public boolean toHome;
    public boolean toGame;
    public boolean toSign;
    public boolean toLottery;

    /**
     * Arguments map in order to toHome, toGame, toSign and toLottery.
     */
    public NoticeEvent(boolean toHome, boolean toGame, boolean toSign, boolean toLottery) {
        this.toHome = toHome;
        this.toGame = toGame;
        this.toSign = toSign;
        this.toLottery = toLottery;
    }

    public boolean isToGame() {
        return toGame;
    }

    public boolean isToHome() {
        return toHome;
    }

    public boolean isToLottery() {
        return toLottery;
    }

    public boolean isToSign() {
        return toSign;
    }
}
