/* Stand-in for ExoPlayer 2.11's TrackGroupArray: only a type for the listener. */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
