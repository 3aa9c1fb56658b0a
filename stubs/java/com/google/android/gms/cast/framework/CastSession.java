/* Stand-in for the Cast framework's CastSession: the session's receiver device. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

public final class CastSession {
    private final CastDevice castDevice;

    public CastSession(CastDevice castDevice) {
        this.castDevice = castDevice;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }
}
