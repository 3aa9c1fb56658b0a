package com.brivaza.news24.ui.activity;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.evvolin.livemidroll.evvolinPlayerManager.EvvolinStatusInit;

public class ApplicationController extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Evvolin status is initialised once per process, before any activity starts.
        EvvolinStatusInit.init(getApplicationContext());
        MultiDex.install(this);
    }
}
