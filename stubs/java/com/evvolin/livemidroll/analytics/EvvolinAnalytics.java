/* Stand-in for the Evvolin SDK's EvvolinAnalytics: logs the events instead of sending them. */
package com.evvolin.livemidroll.analytics;

import android.content.Context;
import android.util.Log;

public final class EvvolinAnalytics {
    private static final String TAG = "EvvolinAnalytics";
    private static final EvvolinAnalytics INSTANCE = new EvvolinAnalytics();

    private EvvolinAnalytics() {
    }

    public static EvvolinAnalytics getEvvolinAnalytics() {
        return INSTANCE;
    }

    public void initAnalytics(Context context, String channelName) {
        Log.d(TAG, "init " + channelName);
    }

    public void sendGAEvent(String category, String action, String label, long value) {
        Log.d(TAG, category + " | " + action + " | " + label + " | " + value);
    }
}
