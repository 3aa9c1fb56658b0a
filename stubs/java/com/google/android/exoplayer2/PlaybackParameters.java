/* Stand-in for ExoPlayer 2.11's PlaybackParameters: only a type for the listener. */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
