/*
 * Holds the parsed answer of the all-in-one request: a list of categories, each with an id, a name
 * and its own list of posts. Gson fills the private fields by their names, so each field name must
 * equal its JSON key. Keys absent from the answer leave their fields null or 0.
 */
package com.brivaza.news24.ui.model;

import java.util.List;

/**
 * Gson bean of all-in-one/: every category with its first posts, wrapped under "data".
 */
public class AllCatagoryModel {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        private int id;
        private String name;
        /**
         * A category's posts sit under a second "data" key, one level below the outer one.
         */
        private List<DataBean> data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * The post type that the other post lists' DataBean classes extend, so a field added here
         * reaches all of them.
         */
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
}
