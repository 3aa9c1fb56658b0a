/*
 * Declares the Retrofit GET calls the app makes. Each returns Call<Object>, so the JSON body
 * arrives untyped and callers must map it themselves. The four all-category calls take fixed paths
 * from ApiUrls. All the other calls take their address through @Url, so the caller builds the path
 * and the query.
 */
package com.brivaza.news24.transaction;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RestService {

    @GET(ApiUrls.ALL_CATAGORY)
    Call<Object> allCatrogy();

    @GET(ApiUrls.ALL_CATAGORY_HINDI)
    Call<Object> allCatrogyHindi();


    @GET
    Call<Object> recentListItem(@Url String url);

    @GET
    Call<Object> recentListHindi(@Url String url);



    @GET
    Call<Object> categoryDetail(@Url String url);

    @GET
    Call<Object> categoryDetailHindi(@Url String url);


    @GET
    Call<Object> categoryDetailSingle(@Url String url);

    @GET
    Call<Object> categoryDetailSingleForWidth(@Url String url);

    @GET
    Call<Object> categoryDetailSingleForWidthHindi(@Url String url);

    @GET
    Call<Object> categoryDetailSingleHindi(@Url String url);





    @GET
    Call<Object> dailyVideos(@Url String url);




    @GET
    Call<Object> allCatrogyListItem(@Url String url);

    @GET
    Call<Object> allCatrogyListItemHindi(@Url String url);

    @GET(ApiUrls.ALL_CATAGORY_IN)
    Call<Object> allCatrogyIn();

    @GET(ApiUrls.ALL_CATAGORY_HINDI_IN)
    Call<Object> allCatrogyHindiIn();



    //ReletedPostList

    @GET
    Call<Object> getReletedPostList(@Url String url);


    //Search

    @GET
    Call<Object> getSearchNews(@Url String url);





    //pagination

    @GET
    Call<Object> categoryItemListPagination(@Url String url);





}
