/*
 * Plays a video by loading the URL from the "videoUrl" extra into a WebView, with JavaScript, DOM
 * storage, zoom controls and a wide viewport enabled.
 */
package com.brivaza.news24.ui.activity.daily_video;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.VideoView;

import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;

public class ActivityDailyVideoPlayer extends BaseAppCompatActivity {
    private VideoView myVideo;
    private WebView webViewDailyVideo;
    /**
     * Overwritten from the intent in finView before it is used.
     */
    String videoUrl = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_video_player);
        finView();
    }

    private void finView() {
        // Expects extras; ActivityDailyVideoSubCat starts this screen with "videoUrl" set to the
        // chosen item's content URL.
        videoUrl = getIntent().getExtras().getString("videoUrl");
        webViewDailyVideo = findViewById(R.id.webViewDailyVideo);
        webViewDailyVideo.loadUrl(videoUrl);
        webViewDailyVideo.getSettings().setJavaScriptEnabled(true);
        webViewDailyVideo.getSettings().setDomStorageEnabled(true);
        webViewDailyVideo.getSettings().setSupportZoom(true);
        webViewDailyVideo.getSettings().setBuiltInZoomControls(true);
        webViewDailyVideo.getSettings().setUseWideViewPort(true);
    }
}
