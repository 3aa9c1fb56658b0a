/* Stand-in for the Evvolin SDK's LiveTVFullScreenActivity: plays the channel's livetv_url full screen. */
package com.evvolin.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.evvolinPlayerManager.EvvolinStatusInit;
import com.evvolin.model.ChannelModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class LiveTVFullScreenActivity extends AppCompatActivity {
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private String channelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new PlayerView(this);
        playerView.setBackgroundColor(Color.BLACK);
        setContentView(playerView);
        channelName = getIntent().getStringExtra("channelName");
        if (EvvolinConstants.isConfigReadingCompleted && EvvolinConstants.newChannelMap.get(channelName) != null) {
            play();
        } else {
            EvvolinStatusInit.setEvvolinLoadListener(this::play);
            EvvolinStatusInit.readConfig(this, channelName);
        }
    }

    private void play() {
        ChannelModel model = EvvolinConstants.newChannelMap.get(channelName);
        String url = model == null ? null : model.getLivetvUrl();
        if (url == null || url.isEmpty()) {
            String message = model == null ? null : model.getPlayerErrorMessage();
            Toast.makeText(this, message != null ? message : "Live TV is not available", Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = Uri.parse(url);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "LiveTV"));
        MediaSource source = Util.inferContentType(uri) == C.TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.prepare(source);
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
