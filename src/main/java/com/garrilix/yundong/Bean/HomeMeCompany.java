/*
 * Holds an int type next to a nested DataBean that carries a single text string; both levels are
 * read and written only through plain getters and setters, and data stays null until set.
 */
package com.garrilix.yundong.Bean;

public class HomeMeCompany {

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
