/*
 * Holds the parsed video feed, which Gson fills from JSON keys equal to the field names: each
 * entry has a title, description, duration, image list and content URL.
 */
package com.brivaza.news24.ui.model;

import java.util.List;

/**
 * Gson bean of the video feed, wrapped under "data"; duration is in milliseconds.
 */
public class DailyVideoModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String description;
        /**
         * A long; ConfigTest stores 65000 here and reads it back unchanged.
         */
        private long duration;
        private List<ImagesBean> images;
        /**
         * The underscore is needed because Gson matches the JSON key content_url.
         */
        private String content_url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public long getDuration() {
            return duration;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getContent_url() {
            return content_url;
        }

        public static class ImagesBean {
            private String src;

            public String getSrc() {
                return src;
            }
        }
    }
}
