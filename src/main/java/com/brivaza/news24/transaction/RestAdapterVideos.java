package com.brivaza.news24.transaction;

/**
 * The video API on BASE_URL_VIDEO, through the same client as RestAdapter.
 */
public class RestAdapterVideos {

    private static RestService restService;

    public static RestService getAdapter() {
        if (restService == null) {
            restService = RestAdapter.create(ApiUrls.BASE_URL_VIDEO);
        }
        return restService;
    }
}
