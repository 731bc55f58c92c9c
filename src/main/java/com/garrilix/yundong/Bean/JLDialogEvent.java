/*
 * Carries one boolean, showCountDownAd, which is set at construction and can be read or changed
 * afterwards through its accessor pair.
 */
package com.garrilix.yundong.Bean;

public class JLDialogEvent {

    public boolean showCountDownAd;

    public JLDialogEvent(boolean showCountDownAd) {
        this.showCountDownAd = showCountDownAd;
    }

    public boolean isShowCountDownAd() {
        return showCountDownAd;
    }

    public void setShowCountDownAd(boolean showCountDownAd) {
        this.showCountDownAd = showCountDownAd;
    }
}
