package com.brivaza.news24.ui.model;

import java.util.List;

/**
 * Gson bean of recent_posts/, wrapped under "data".
 */
public class RecentModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String short_title;
        private String slug;
        private String content;
        private String description;
        private String thumbnail;
        private String published_date;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShort_title() {
            return short_title;
        }

        public String getSlug() {
            return slug;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPublished_date() {
            return published_date;
        }
    }
}
