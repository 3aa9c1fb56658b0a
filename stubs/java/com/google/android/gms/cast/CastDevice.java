/* Stand-in for the Cast SDK's CastDevice: a receiver device's name. */
package com.google.android.gms.cast;

public final class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
