/*
 * Wraps one text string in a nested DataBean next to an int type tag, the same two-level shape as
 * HomeMeCompany; data stays null until set, so getData().getText() needs a null check.
 */
package com.garrilix.yundong.Bean;

public class HomeTaskCategoryTitle {

    public DataBean data;
    public int type;

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {

        public String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
