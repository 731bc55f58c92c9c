package com.garrilix.yundong.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的页面功能列表（type 5）
 */
public class HomeMeFeatures {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable, since the rows go to UserSettingActivity as an intent extra.
         */
        public static class ListBean implements Serializable {

            public String text;
            public String url;
            public String notice;
            /**
             * The feedback types, for the "意见反馈" row.
             */
            public List<FeedbackListBean> category;
            /**
             * Not in the JSON: set on the last row of the list.
             */
            public boolean hideDivider;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public List<FeedbackListBean> getCategory() {
                return category;
            }

            public void setCategory(List<FeedbackListBean> category) {
                this.category = category;
            }

            public boolean isHideDivider() {
                return hideDivider;
            }

            public void setHideDivider(boolean hideDivider) {
                this.hideDivider = hideDivider;
            }

            public static class FeedbackListBean implements Serializable {

                public String title;
                public int type;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
