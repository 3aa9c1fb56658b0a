/* Stand-in for the Cast framework's CastContext: one shared instance; no Play services, so no devices. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CastContext {
    private static CastContext sharedInstance;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }
}
