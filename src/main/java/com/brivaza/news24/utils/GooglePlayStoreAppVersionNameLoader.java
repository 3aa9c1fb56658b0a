/*
 * Runs doInBackground on a background thread and then onPostExecute on the main thread, so the
 * listener hears one Boolean per execute. The store request goes through RestAdapter.client(),
 * whose interceptor can send it to the server named in news24.server.
 */
package com.brivaza.news24.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.brivaza.news24.BuildConfig;
import com.brivaza.news24.transaction.RestAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Off the main thread, reads this package's store page and reports true only when the version it
 * names is newer than the installed one; an unreachable or unreadable page reports false.
 */
public class GooglePlayStoreAppVersionNameLoader extends AsyncTask<Void, Void, Boolean> {

    /**
     * Captures the text after the softwareVersion attribute up to the next tag; the lazy group and
     * the whitespace around it trim surrounding spaces.
     */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<]+?)\\s*<");

    private final Context context;
    private final WSCallerVersionListener listener;

    public GooglePlayStoreAppVersionNameLoader(Context context, WSCallerVersionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Request request = new Request.Builder()
                .url("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en").build();
        try (Response response = RestAdapter.client().newCall(request).execute()) {
            Matcher matcher = VERSION.matcher(response.body().string());
            return response.isSuccessful() && matcher.find() && isNewer(matcher.group(1), BuildConfig.VERSION_NAME);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isNewer) {
        listener.onGetResponse(isNewer);
    }

    /**
     * Compares dotted numbers part by part; a missing part counts as 0.
     */
    private static boolean isNewer(String store, String installed) {
        // Example: store 2.10 against installed 2.9.1 compares 2 with 2, then 10 with 9, and
        // returns true; 1.0 against 1 finds no differing part and returns false.
        String[] storeParts = store.split("\\."), installedParts = installed.split("\\.");
        for (int i = 0; i < Math.max(storeParts.length, installedParts.length); i++) {
            // A part that is not a number makes parseInt throw, and the catch in doInBackground
            // turns that into false.
            int storePart = i < storeParts.length ? Integer.parseInt(storeParts[i]) : 0;
            int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
            if (storePart != installedPart) {
                return storePart > installedPart;
            }
        }
        return false;
    }
}
