/* Stand-in for ExoPlayer 2.11's IMA extension ImaAdsLoader: hands on IMA's own AdsLoader; plays no ads itself. */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.exoplayer2.Player;

public final class ImaAdsLoader {
    private final Context context;
    private Player player;
    private AdsLoader adsLoader;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.context = context;
    }

    public AdsLoader getAdsLoader() {
        if (adsLoader == null) {
            ImaSdkFactory factory = ImaSdkFactory.getInstance();
            adsLoader = factory.createAdsLoader(context, factory.createImaSdkSettings(), factory.createAdDisplayContainer());
        }
        return adsLoader;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void release() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
    }
}
