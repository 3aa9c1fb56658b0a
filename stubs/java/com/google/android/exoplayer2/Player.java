/* Stand-in for ExoPlayer 2.11's Player: state constants, the event listener and the members callers use. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Unlike ExoPlayer 2.11's EventListener, this one declares no onTimelineChanged or
     * onIsPlayingChanged callbacks.
     */
    interface EventListener {
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onSeekProcessed() {
        }
    }
}
