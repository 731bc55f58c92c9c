/*
 * Pairs an int type with a static nested DataBean that holds a single url string; the type reads 0
 * and data reads null until set.
 */
package com.garrilix.yundong.Bean;

public class HomeLotteryTask {

    public int type;
    public DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
