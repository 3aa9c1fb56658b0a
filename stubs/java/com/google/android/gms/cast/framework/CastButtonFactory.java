/* Stand-in for the Cast framework's CastButtonFactory: gives a MediaRouteButton a remote-playback route selector. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        mediaRouteButton.setRouteSelector(new MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build());
    }
}
