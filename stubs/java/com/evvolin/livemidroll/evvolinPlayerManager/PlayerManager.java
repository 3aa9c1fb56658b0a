/* Stand-in for the Evvolin SDK's PlayerManager: only the shared cast player field. */
package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

public final class PlayerManager {
    public static CastPlayer castPlayer;

    private PlayerManager() {
    }
}
