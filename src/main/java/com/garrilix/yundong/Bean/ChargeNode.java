/*
 * Pairs an android.graphics.Point with a des string. The Point is stored by reference, so changes
 * made to it elsewhere show up here.
 */
package com.garrilix.yundong.Bean;

import android.graphics.Point;

public class ChargeNode {
    public Point point;
    public String des;

    public String getDes() {
        return des;
    }

    public Point getPoint() {
        return point;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
