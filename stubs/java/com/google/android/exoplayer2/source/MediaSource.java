/* Stand-in for ExoPlayer 2.11's MediaSource: a source that keeps the Uri it plays. */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
