package com.brivaza.news24;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.transaction.RestAdapter;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.evvolin.model.VODModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.NewsServer;

/**
 * Starts the stand-in server once on a free port and points the app and the player SDK at it
 * through their settings; helpers to wait for answers and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static String server;

    @BeforeClass
    public static void startServer() {
        server = System.getProperty(RestAdapter.SERVER_PROPERTY);
        if (server == null) {
            server = "http://127.0.0.1:" + NewsServer.start(0, null).port();
            System.setProperty(RestAdapter.SERVER_PROPERTY, server);
            System.setProperty("evvolin.server", server);
        }
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * AppCompat keeps the night mode in a static; the next test starts in the day mode of an empty
     * setting, and with the app pointed at the stand-in again.
     */
    @After
    public void dayModeAndStandIn() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        System.setProperty(RestAdapter.SERVER_PROPERTY, server);
    }

    /** Points the app's requests at a local server that answers every path with the handler. */
    protected static HttpServer answerLocally(HttpHandler handler) throws IOException {
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", handler);
        local.start();
        System.setProperty(RestAdapter.SERVER_PROPERTY, "http://127.0.0.1:" + local.getAddress().getPort());
        return local;
    }

    /** Draws the window a few frames on, so that animations such as the drawer's settle. */
    protected static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            idleFor(20);
            decor.draw(canvas);
        }
    }

    /**
     * Runs the main looper, and the clock that delayed messages of background loopers wait for,
     * until the condition holds; answers arrive from other threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idleFor(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Whether a "Loading" dialog is still on screen. */
    protected static boolean loadingShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /** The URI the player view's player is playing, or null while it plays nothing. */
    protected static String playing(PlayerView view) {
        SimpleExoPlayer player = (SimpleExoPlayer) view.getPlayer();
        return player != null && player.isPlaying() ? player.getMediaSource().getUri().toString() : null;
    }

    /** The category tabs of a dashboard. */
    protected static TabLayout tabs(ActivityDashboard dashboard) {
        return dashboard.findViewById(R.id.tabs);
    }

    /** The activity the last tap started, launched as the app would. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity, which must be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> target) {
        Intent intent = nextStarted();
        org.junit.Assert.assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A caller's list of videos on the stand-in server. */
    protected static ArrayList<VODModel> videos(String... paths) {
        ArrayList<VODModel> videos = new ArrayList<>();
        for (String path : paths) {
            VODModel video = new VODModel();
            video.setVidId(path);
            video.setTitle(path);
            video.setVideoUrl(server + path);
            videos.add(video);
        }
        return videos;
    }

    /** Texts of every TextView below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view below root that shows the text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The ACTION_SEND a chooser that the last tap started carries. */
    protected static Intent sent() {
        Intent chooser = nextStarted();
        org.junit.Assert.assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        org.junit.Assert.assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** Lays the list out so its rows exist, as a screen would. */
    protected static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }
}
