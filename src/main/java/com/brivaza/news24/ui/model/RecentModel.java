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

    /**
     * The same post fields as every other list of posts.
     */
    public static class DataBean extends AllCatagoryModel.DataBeanX.DataBean {
    }
}
