package com.brivaza.news24.ui.model;

import java.util.List;

/**
 * Gson bean of one category's posts, the first tab's offline copy.
 */
public class CatagoryItemModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The same post fields as every other list of posts.
     */
    public static class DataBean extends AllCatagoryModel.DataBeanX.DataBean {
    }
}
