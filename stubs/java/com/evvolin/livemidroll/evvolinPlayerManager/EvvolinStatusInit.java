/* Stand-in for the Evvolin SDK's EvvolinStatusInit: fetches a channel's config from <evvolin.server>/evvolin/config/<channel>. */
package com.evvolin.livemidroll.evvolinPlayerManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evvolin.constants.EvvolinConstants;
import com.evvolin.model.ChannelModel;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class EvvolinStatusInit {
    private static final String TAG = "EvvolinStatusInit";
    private static EvvolinLoadListener loadListener;

    public interface EvvolinLoadListener {
        void onConfigLoaded();
    }

    private EvvolinStatusInit() {
    }

    public static void init(Context context) {
        Log.d(TAG, "init for " + context.getPackageName());
    }

    public static void setEvvolinLoadListener(EvvolinLoadListener listener) {
        loadListener = listener;
    }

    /** Reads the config off the main thread, then stores it and tells the listener on the main thread. */
    public static void readConfig(Context context, String channel) {
        String url = System.getProperty("evvolin.server", "https://config.evvolin.example") + "/evvolin/config/" + channel;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    ChannelModel model = new Gson().fromJson(reader, ChannelModel.class);
                    main.post(() -> {
                        EvvolinConstants.newChannelMap.put(channel, model);
                        EvvolinConstants.isConfigReadingCompleted = true;
                        if (loadListener != null) {
                            loadListener.onConfigLoaded();
                        }
                    });
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.e(TAG, "config of " + channel + " not read from " + url, e);
            }
        }, "evvolin-config").start();
    }
}
