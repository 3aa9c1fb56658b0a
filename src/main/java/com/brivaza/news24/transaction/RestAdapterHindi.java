package com.brivaza.news24.transaction;

/**
 * The Hindi API on BASE_URL_HINDI, through the same client as RestAdapter.
 */
public class RestAdapterHindi {

    private static RestService restService;

    public static RestService getAdapter() {
        if (restService == null) {
            restService = RestAdapter.create(ApiUrls.BASE_URL_HINDI);
        }
        return restService;
    }
}
