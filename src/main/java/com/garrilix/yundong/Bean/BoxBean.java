/*
 * Holds one box entry's int box and gold values and a num string, all set by the only constructor
 * and changeable afterwards.
 */
package com.garrilix.yundong.Bean;

public class BoxBean {
    public int gold;
    public int box ;
    public String num;

    /**
     * Parameters come in box, gold, num order, while the fields are declared with gold first.
     */
    public BoxBean(int box, int gold, String num) {
        this.box = box;
        this.gold = gold;
        this.num = num;
    }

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
