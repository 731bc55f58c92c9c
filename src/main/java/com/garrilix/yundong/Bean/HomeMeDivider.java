/*
 * Pairs an int heihgt with an int type tag; both fields are public, and the accessors simply read
 * or assign them.
 */
package com.garrilix.yundong.Bean;

public class HomeMeDivider {

    public int heihgt;
    public int type;

    public int getHeihgt() {
        return heihgt;
    }

    public int getType() {
        return type;
    }

    public void setHeihgt(int heihgt) {
        this.heihgt = heihgt;
    }

    public void setType(int type) {
        this.type = type;
    }
}
