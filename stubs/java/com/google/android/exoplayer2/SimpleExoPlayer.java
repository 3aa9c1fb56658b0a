/* Stand-in for ExoPlayer 2.11's SimpleExoPlayer: a plain player without renderers that keeps its source and state. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long position;

    private SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Keeps the source, reports BUFFERING now and READY from the main looper. */
    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacksAndMessages(null);
        this.mediaSource = mediaSource;
        position = 0;
        setState(STATE_BUFFERING);
        // READY comes on the next main-looper message with nothing loaded, whereas ExoPlayer
        // reaches READY only after its renderers have buffered media.
        handler.post(() -> setState(STATE_READY));
    }

    /** The source last prepared, null once stopped with reset. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    public boolean isPlayingAd() {
        return false;
    }

    /**
     * The position changes only here, not with playback, and getDuration stays TIME_UNSET;
     * ExoPlayer advances the one and learns the other from the media.
     */
    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public void stop(boolean reset) {
        handler.removeCallbacksAndMessages(null);
        if (reset) {
            mediaSource = null;
            position = 0;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaSource = null;
        state = STATE_IDLE;
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
