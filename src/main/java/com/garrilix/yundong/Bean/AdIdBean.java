/*
 * Holds one ad ID with its show and click counts, and orders such records by show count alone, so
 * a sorted list puts the least-shown ID first.
 */
package com.garrilix.yundong.Bean;

import android.support.annotation.NonNull;

public class AdIdBean implements Comparable<AdIdBean> {

    public String adId = "";
    public int clickTimes;
    /**
     * Boxed so that compareTo can call Integer.compareTo. The constructor and setter both take an
     * int, so this becomes null only if the public field is assigned directly.
     */
    public Integer showTimes;

    public AdIdBean(String adId , int showTimes ,int clickTimes ){
        this.adId = adId;
        this.showTimes = showTimes;
        this.clickTimes = clickTimes;
    }


    public String getAdId() {
        return adId;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public Integer getShowTimes() {
        return showTimes;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    @Override
    public String toString() {
        return "adId = " + this.adId +" clickTimes = "+this.clickTimes + " showTimes = "+this.showTimes;
    }

    @Override
    public int compareTo(@NonNull AdIdBean o) {
        // Ascending by show count: 3 against 5 gives a negative result, so 3 sorts first. Equal
        // show counts compare as 0 whatever the click counts are.
        return this.getShowTimes().compareTo(o.getShowTimes()) ;
    }

}
