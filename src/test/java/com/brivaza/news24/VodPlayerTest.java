/*
 * Runs one VODPlayerManager through its whole life on a PlayerView inside a bare
 * AppCompatActivity. The steps are: the first video, pause and resume, playNextFromOutside to the
 * second video and then past the end, a restart with changeWithNewVOD, an empty list, and release.
 * playing(view) reads the URL the view's player is on. Each change of video is awaited with
 * waitFor before the next step runs.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager;
import com.evvolin.model.VODModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's VODPlayerManager. A class of its own: androidx's MediaRouter keeps the first
 * test's system router, so this runs in a fresh JVM (surefire reuseForks=false).
 */
public class VodPlayerTest extends AppTestBase {

    @Test
    public void vodPlayerPlaysTheListInTurnEndsInReplayAndShowsTheErrorForAnEmptyList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        host.setContentView(frame);
        PlayerView view = new PlayerView(host);
        frame.addView(view);
        ArrayList<VODModel> videos = videos("/media/v1.mp4", "/media/v2.m3u8");

        VODPlayerManager manager = new VODPlayerManager(host, "news24", view, videos);
        waitFor(() -> playing(view) != null);
        // The manager starts the list's first entry by itself, with no play call.
        assertEquals(server + "/media/v1.mp4", playing(view));
        manager.pausePlayer();
        // Pause and resume act on the player the manager attached to the view.
        assertFalse(((SimpleExoPlayer) view.getPlayer()).isPlaying());
        manager.resumePlayer();
        assertTrue(((SimpleExoPlayer) view.getPlayer()).isPlaying());

        manager.playNextFromOutside();
        waitFor(() -> (server + "/media/v2.m3u8").equals(playing(view)));
        manager.playNextFromOutside();
        // Stepping past the last video leaves an ImageView as the topmost child of the view
        // instead of starting another video.
        assertTrue(view.getChildAt(view.getChildCount() - 1) instanceof ImageView);
        // Passing the same list again restarts from its first entry.
        manager.changeWithNewVOD("news24", videos, false);
        waitFor(() -> (server + "/media/v1.mp4").equals(playing(view)));

        manager.changeWithNewVOD("news24", new ArrayList<>(), false);
        List<String> shown = texts(view);
        // An empty list puts the error text into the view, and the full list of shown texts is the
        // failure message.
        assertTrue(shown.toString(), shown.contains("The live stream could not be played."));
        manager.release();
        // After release, the view may hold no player or a stopped one, and either case passes.
        assertFalse(view.getPlayer() != null && ((SimpleExoPlayer) view.getPlayer()).isPlaying());
        ShadowAudioManager audio = shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE));
        // The listener abandoned must be the same one that last requested audio focus, so release
        // gives back the focus that was requested.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }
}
