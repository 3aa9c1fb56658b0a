/*
 * Covers the daily video screens and live TV under Robolectric. The first test follows a tapped
 * video from the list through its details page to the web player, checking that the position and
 * URL carried by each intent match what the next screen shows. The second cuts the network and
 * checks that only a toast appears. The third makes the list request fail, then serves JSON with
 * missing images and durations from a local server. The last goes from the dashboard's live button
 * to the full-screen player and reads the URL it plays.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.RestAdapter;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.MainActivity;
import com.brivaza.news24.ui.activity.daily_video.ActivityDailyVideo;
import com.brivaza.news24.ui.activity.daily_video.ActivityDailyVideoPlayer;
import com.brivaza.news24.ui.activity.daily_video.ActivityDailyVideoSubCat;
import com.evvolin.activity.LiveTVFullScreenActivity;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The video list and live TV. */
public class VideoTest extends AppTestBase {

    @Test
    public void videosListThenDetailsThenThePlayerPageOfTheTappedVideo() {
        Config.setLanguage("english", app());
        ActivityDashboard dashboard = start(ActivityDashboard.class, null);
        // The bottom navigation sits inside the fragment container and is waited for, because it
        // is not there as soon as the dashboard starts.
        waitFor(() -> dashboard.findViewById(R.id.frame_container).findViewById(R.id.bottom_navigation) != null);
        dashboard.findViewById(R.id.frame_container).findViewById(R.id.actionFavorite).performClick();
        ActivityDailyVideo videos = start(ActivityDailyVideo.class, nextStarted(ActivityDailyVideo.class));
        RecyclerView list = videos.findViewById(R.id.rvVideoList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The list is laid out first so getChildAt returns bound rows.
        layout(list);
        // The second row's first text is kept as the title that the details header and its row 1
        // must both show.
        String title = texts(list.getChildAt(1)).get(0);
        list.getChildAt(1).findViewById(R.id.linearLayout).performClick();

        Intent open = nextStarted();
        // The Position extra must be the tapped index, 1, and the -1 default makes a missing extra
        // fail.
        assertEquals(1, open.getIntExtra("Position", -1));
        ActivityDailyVideoSubCat details = start(ActivityDailyVideoSubCat.class, open);
        assertEquals(title, ((TextView) details.findViewById(R.id.textHeaderName)).getText().toString());
        RecyclerView rows = details.findViewById(R.id.rvVideoList);
        layout(rows);
        View row = rows.getChildAt(1);
        // The details list uses the same indices as the video list, so its row 1 describes the
        // tapped video.
        assertEquals(title, ((TextView) row.findViewById(R.id.video_title_text)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.video_description_text)).getText().length() > 0);
        // The regex matches any text containing at least one digit.
        assertTrue(((TextView) row.findViewById(R.id.video_duration_text)).getText().toString().matches(".*\\d.*"));
        row.findViewById(R.id.relativeLayout).performClick();

        Intent play = nextStarted();
        // videoUrl must lie under the server's media path, and the player's web view must load
        // exactly that URL.
        assertTrue(play.getStringExtra("videoUrl").startsWith(server + "/media/"));
        ActivityDailyVideoPlayer player = start(ActivityDailyVideoPlayer.class, play);
        WebView web = player.findViewById(R.id.webViewDailyVideo);
        assertEquals(play.getStringExtra("videoUrl"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void videosOfflineShowOnlyTheNetworkToast() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityDailyVideo videos = start(ActivityDailyVideo.class, null);
        assertEquals(videos.getString(R.string.network_issue), ShadowToast.getTextOfLatestToast());
        idleFor(500);
        // After 500 ms the list still has no adapter, so the offline start bound no results.
        assertEquals(null, ((RecyclerView) videos.findViewById(R.id.rvVideoList)).getAdapter());
    }

    @Test
    public void aFailedListClosesItsDialogAndVideosWithoutImageOrDurationShow() throws IOException {
        // Loopback port 9 gets no answer, so the request fails. The wait is for the
        // record_not_found toast, after which the loading dialog must already be gone.
        System.setProperty(RestAdapter.SERVER_PROPERTY, "http://127.0.0.1:9");
        ActivityDailyVideo failed = start(ActivityDailyVideo.class, null);
        waitFor(() -> failed.getString(R.string.record_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingShown());

        // Every request gets two videos: one with duration 0 and an empty images array, one with
        // duration 95000 and a single empty image object.
        HttpServer local = answerLocally(exchange -> {
            byte[] body = ("[{\"title\":\"No image\",\"duration\":0,\"images\":[]},"
                    + "{\"title\":\"Timed\",\"duration\":95000,\"images\":[{}]}]").getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, which can differ from the string's
            // character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        try {
            ActivityDailyVideo videos = start(ActivityDailyVideo.class, null);
            RecyclerView list = videos.findViewById(R.id.rvVideoList);
            waitFor(() -> list.getAdapter() != null);
            layout(list);
            assertEquals("No image", texts(list.getChildAt(0)).get(0));
            list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
            ActivityDailyVideoSubCat details = start(ActivityDailyVideoSubCat.class, nextStarted(ActivityDailyVideoSubCat.class));
            // A row is reused for another video, as scrolling does.
            RecyclerView rows = details.findViewById(R.id.rvVideoList);
            // One holder bound to position 0 and then 1 mimics recycling. The duration must be
            // visible for the timed video even though the same holder first showed the
            // zero-duration one.
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(holder, 0);
            rows.getAdapter().bindViewHolder(holder, 1);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.video_duration_text).getVisibility());
        } finally {
            // Stopping the server in finally closes it even when an assertion fails.
            local.stop(0);
        }
    }

    @Test
    public void liveButtonPlaysTheChannelsLiveUrlFromItsConfig() {
        Config.setLanguage("english", app());
        ActivityDashboard dashboard = start(ActivityDashboard.class, null);
        dashboard.findViewById(R.id.frame_container).findViewById(R.id.imageLiveTV).performClick();
        MainActivity live = start(MainActivity.class, nextStarted(MainActivity.class));
        // A non-empty date and a loaded gif show the live page has filled its header.
        assertTrue(((TextView) live.findViewById(R.id.text_view_date)).getText().length() > 0);
        assertNotNull(((GifImageView) live.findViewById(R.id.livenews)).getDrawable());
        live.findViewById(R.id.buttonLiveTv).performClick();

        Intent open = nextStarted();
        // The click must pass the channel name "news24" on to the full-screen activity.
        assertEquals("news24", open.getStringExtra("channelName"));
        LiveTVFullScreenActivity tv = start(LiveTVFullScreenActivity.class, open);
        // The full-screen activity's PlayerView is the first child of its content frame.
        PlayerView view = (PlayerView) ((FrameLayout) tv.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> playing(view) != null);
        // The playing URL must be the server address followed by the live path for news24.
        assertEquals(server + "/live/news24.m3u8", playing(view));
    }
}
