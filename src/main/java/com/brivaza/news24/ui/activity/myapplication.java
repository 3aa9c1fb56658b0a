/*
 * Starts the Audience Network ads SDK when the app process is created, before any activity.
 */
package com.brivaza.news24.ui.activity;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class myapplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
