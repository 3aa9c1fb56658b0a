/* Stand-in for the Cast framework's SessionManager: no cast session ever starts without Play services. */
package com.google.android.gms.cast.framework;

public final class SessionManager {
    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }
}
