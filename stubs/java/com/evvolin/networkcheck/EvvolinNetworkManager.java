/* Stand-in for the Evvolin SDK's EvvolinNetworkManager: reports the network state at once and on each change. */
package com.evvolin.networkcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

public final class EvvolinNetworkManager {
    private static EvvolinNetworkManager instance;
    private final ConnectivityManager connectivityManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback networkCallback;

    public interface NetworkStateCallback {
        void onNetworkState(boolean dataNetwork, boolean connected, boolean wifi);
    }

    private EvvolinNetworkManager(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized EvvolinNetworkManager from(Context context) {
        if (instance == null) {
            instance = new EvvolinNetworkManager(context);
        }
        return instance;
    }

    /** Replaces any earlier callback; calls back on the main thread. */
    public void monitor(NetworkStateCallback callback) {
        stop();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                changed();
            }

            @Override
            public void onLost(Network network) {
                changed();
            }

            private void changed() {
                ConnectivityManager.NetworkCallback self = this;
                main.post(() -> {
                    if (networkCallback == self) {
                        report(callback);
                    }
                });
            }
        };
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
        report(callback);
    }

    public void stop() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    private void report(NetworkStateCallback callback) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        callback.onNetworkState(connected && info.getType() == ConnectivityManager.TYPE_MOBILE, connected,
                connected && info.getType() == ConnectivityManager.TYPE_WIFI);
    }
}
