/* Stand-in for ExoPlayer 2.11's AdsMediaSource: wraps a content source; plays no ads. */
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;

public final class AdsMediaSource implements MediaSource {
    private final MediaSource contentMediaSource;

    public AdsMediaSource(MediaSource contentMediaSource, DataSource.Factory dataSourceFactory, ImaAdsLoader adsLoader,
            PlayerView adViewProvider) {
        this.contentMediaSource = contentMediaSource;
    }

    @Override
    public Uri getUri() {
        return contentMediaSource.getUri();
    }
}
