/*
 * Builds an HTTP Basic Authorization header value: "user:pass" is Base64-encoded without line
 * breaks and prefixed with "Basic ".
 */
package com.brivaza.news24.transaction;

import android.util.Base64;

public class AuthUtils {

    public static String basic(String username, String password) {
        String credentials = String.format("%s:%s", username, password);
        final String basic = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        return basic;
    }
}
