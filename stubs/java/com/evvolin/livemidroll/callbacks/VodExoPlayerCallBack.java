/* Stand-in for the Evvolin SDK's VodExoPlayerCallBack: the events VODPlayerManager reports. */
package com.evvolin.livemidroll.callbacks;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VodExoPlayerCallBack {
    void onLoadingChanged(boolean isLoading);

    void onPlayerStateChanged(boolean playWhenReady, String state);

    void onPlayerPlay();

    void onPlayerPause();

    void onPlayerAdPlay();

    void onPlayerAdPause();

    void onPlayerError(ExoPlaybackException error);

    void onError(Exception e);

    void onPreRollAdStarted();

    void onPreRollAdCompleted();

    void onLandScape();

    void onPortrait();

    void onCastingStarted();

    void onCastingEnded();
}
