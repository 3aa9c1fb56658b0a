/* Stand-in for ExoPlayer 2.11's HlsMediaSource: an HLS playlist's Uri. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
