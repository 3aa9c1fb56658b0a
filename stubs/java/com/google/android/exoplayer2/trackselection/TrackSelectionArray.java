/* Stand-in for ExoPlayer 2.11's TrackSelectionArray: only a type for the listener. */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
