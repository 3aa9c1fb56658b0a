/* Stand-in for ExoPlayer 2.11's cast extension CastPlayer: without a cast session it loads nothing and keeps its state. */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CastPlayer implements Player {
    private final CastContext castContext;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Told when a cast session starts or ends; without Play services none ever does. */
    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Nothing plays remotely without a cast session, so this is always 0. */
    public long getCurrentPosition() {
        return 0;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    /** Without a cast session there is no receiver to load the items into. */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
    }

    public void release() {
        listeners.clear();
    }
}
