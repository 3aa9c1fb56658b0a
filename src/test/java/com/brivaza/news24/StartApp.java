/*
 * Walks the app as a user would, printing instead of asserting. launcher advances the splash three
 * seconds to reach the dashboard, then prints the tab names and the first three rows of the first
 * page's list. vodPlayer hosts a PlayerView in a bare AppCompatActivity and hands a two-item list
 * to VODPlayerManager. It then prints the URI playing before and after each playNextFromOutside
 * call, and finally the view shown after the last video.
 */
package com.brivaza.news24;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.SplashMainactivity;
import com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager;
import com.evvolin.model.VODModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * Not part of the test run: the README's start. Starts the stand-in server and the app under
 * Robolectric from its launcher and prints what the screens show; vodPlayer is the README's
 * example caller of VODPlayerManager.
 */
public class StartApp extends AppTestBase {

    @Test
    public void launcher() {
        System.out.println("stand-in server: " + server);
        SplashMainactivity splash = Robolectric.buildActivity(SplashMainactivity.class).setup().get();
        System.out.println("splash shows: " + texts(splash.getWindow().getDecorView()));
        // 3000 ms passes the splash's delay, so the dashboard's start intent is queued by then.
        idleFor(3000);
        ActivityDashboard dashboard = start(ActivityDashboard.class, nextStarted(ActivityDashboard.class));
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // No separator goes before the first name; ", " goes before each later one.
            names.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("dashboard tabs: " + names);
        ViewPager pager = dashboard.findViewById(R.id.vpThumbUpList);
        // The wait needs the first page and at least three laid-out rows in its list, because the
        // loop below reads rows 0 to 2.
        waitFor(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.rvCommon)).getChildCount() > 2);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rvCommon);
        for (int i = 0; i < 3; i++) {
            System.out.println("  row " + i + ": " + texts(list.getChildAt(i)));
        }
    }

    @Test
    public void vodPlayer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        PlayerView playerView = new PlayerView(activity);
        frame.addView(playerView);

        ArrayList<VODModel> videos = videos("/media/v1.mp4", "/media/v2.m3u8");
        VODPlayerManager manager = new VODPlayerManager(activity, "news24", playerView, videos);
        // A one-element array lets the lambda assign the player, since a lambda can capture only
        // effectively final locals.
        SimpleExoPlayer[] player = new SimpleExoPlayer[1];
        // The condition stores the view's player as it checks it and passes only once that player
        // is playing, so the lines below can reuse it.
        waitFor(() -> (player[0] = (SimpleExoPlayer) playerView.getPlayer()) != null && player[0].isPlaying());
        System.out.println("playing " + player[0].getMediaSource().getUri());
        manager.playNextFromOutside();
        waitFor(() -> player[0].getMediaSource().getUri().toString().endsWith("v2.m3u8"));
        System.out.println("next: playing " + player[0].getMediaSource().getUri());
        manager.playNextFromOutside();
        // After the second video there is no third, so the topmost child of the player view is
        // printed.
        View last = playerView.getChildAt(playerView.getChildCount() - 1);
        System.out.println("after the last video: " + last.getClass().getSimpleName() + " (replay icon)");
        manager.release();
    }
}
