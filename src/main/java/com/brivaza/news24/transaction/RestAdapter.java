package com.brivaza.news24.transaction;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The English API on BASE_URL. Every request of the app goes through client(), where the system
 * property news24.server (scheme://host:port) may send it to another server, keeping its path and
 * query; unset, requests go where the code says.
 */
public class RestAdapter {

    public static final String SERVER_PROPERTY = "news24.server";

    private static RestService restService;
    private static OkHttpClient client;

    public static RestService getAdapter() {
        if (restService == null) {
            restService = create(ApiUrls.BASE_URL);
        }
        return restService;
    }

    static RestService create(String baseUrl) {
        // Listeners hear back on the main thread, where they update views.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RestService.class);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty(SERVER_PROPERTY);
                if (server != null && !server.isEmpty()) {
                    HttpUrl to = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return client;
    }
}
