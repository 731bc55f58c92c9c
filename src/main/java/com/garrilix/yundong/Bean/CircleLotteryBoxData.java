/*
 * Holds gold and box as ints and num as a string, with only the default constructor, so unset
 * fields stay 0 or null.
 */
package com.garrilix.yundong.Bean;

public class CircleLotteryBoxData {

    public int gold;
    public int box;
    public String num;

    public int getBox() {
        return box;
    }

    public int getGold() {
        return gold;
    }

    public String getNum() {
        return num;
    }

    public void setBox(int box) {
        this.box = box;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
