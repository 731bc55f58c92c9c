/*
 * Wraps an int type with a DataBean that holds a background string, a double scale and a list of
 * photo and url pairs. All three classes are plain public-field holders with pass-through
 * accessors.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

/**
 * 首页控件信息
 */
public class HomeBannerInfo {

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

    /**
     * Being static nested, DataBean and its ListBean can each be created on their own, without a
     * HomeBannerInfo instance.
     */
    public static class DataBean {

        public String background;
        /**
         * scale defaults to 0.0 when never set, which is the same value a real zero would give.
         */
        public double scale;
        public List<ListBean> list;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public double getScale() {
            return scale;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            public String photo;
            public String url;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
