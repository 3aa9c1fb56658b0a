/* Stand-in for ExoPlayer 2.11's mediasession extension MediaSessionConnector: joins a player to a media session. */
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    private final MediaSessionCompat mediaSession;
    private Player player;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
