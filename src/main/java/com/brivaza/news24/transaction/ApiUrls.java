/*
 * Holds the base addresses and relative paths from which the Retrofit calls in RestService are
 * built. Fixed paths such as ALL_CATAGORY are resolved by Retrofit against a base URL. Names
 * ending in _HINDI either match their partner exactly or differ only by SITE_ID=2 in place of
 * SITE_ID=1.
 */
package com.brivaza.news24.transaction;

public class ApiUrls {


    //server Url

    public static final String BASE_URL = "https://api.sample-media.example/";
    public static final String BASE_URL_WIDTH = "http://203.0.113.10/api/";

    public static final String BASE_URL_HINDI = "https://api.sample-media.example/";

    public static final String BASE_URL_FOR_IMAGE = "https://api.sample-media.example/";


    public static final String BASE_URL_VIDEO = "https://cms.api.brightcove.com/v1/accounts/";


    //Splash and navigation

    public static final String ALL_CATAGORY = "all-in-one/?SITE_ID=1";
    /**
     * Only the SITE_ID value separates this from ALL_CATAGORY, and the _IN pair below holds
     * exactly the same strings.
     */
    public static final String ALL_CATAGORY_HINDI = "all-in-one/?SITE_ID=2";

    public static final String ALL_CATAGORY_IN = "all-in-one/?SITE_ID=1";
    public static final String ALL_CATAGORY_HINDI_IN = "all-in-one/?SITE_ID=2";


    public static final String RECENT_POSTS = "recent_posts/?SITE_ID=1";
    public static final String RECENT_POSTS_HINDI = "recent_posts/?SITE_ID=2";


    public static final String CATAGORY = "category/";
    public static final String CATAGORY_HINDI = "category/";


    //categoryDetail
    public static final String CATAGORY_DETAIL = "category/";
    public static final String CATAGORY_DETAIL_HINDI = "category/";

    /**
     * Both language variants hold the same path, so this value alone does not separate the
     * languages.
     */
    public static final String CATAGORY_DETAIL_SINGLE = "single/";
    public static final String CATAGORY_DETAIL_SINGLE_HINDI = "single/";


    //video

    public static final String DAILY_VIDEOS = "video/";



    public static final String CATEGORY_ITEM_PAGINATION = "category/";


    //relatedPostList
    public static final String RELATED_POST_LIST = "related-post/";

    //Search NewsList
    public static final String SEARCH_NEWS_LIST = "search";

}
