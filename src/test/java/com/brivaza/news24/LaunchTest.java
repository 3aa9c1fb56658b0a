/*
 * Exercises SplashMainactivity under Robolectric. The first test checks the custom font, the
 * animated gif and the timed hand-off to the dashboard. The second flips the language switch and
 * follows the choice into the dashboard's first tab title. The third stores a language before
 * launch and clicks the update button. The language kept in Config is the state the splash and the
 * dashboard share, and time is advanced with idleFor.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Switch;
import android.widget.TextView;

import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.SplashMainactivity;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The launcher's splash, its language switch and its update button. */
public class LaunchTest extends AppTestBase {

    @Test
    public void splashShowsFontAndGifThenOpensTheDashboardByItself() {
        SplashMainactivity splash = Robolectric.buildActivity(SplashMainactivity.class).setup().get();
        // A typeface other than Typeface.DEFAULT shows the label was given a custom font.
        assertNotSame(Typeface.DEFAULT, ((TextView) splash.findViewById(R.id.english12)).getTypeface());
        // The splash gif steps through its three frames.
        GifImageView gif = splash.findViewById(R.id.gifImageView);
        Set<Integer> frames = new HashSet<>();
        // Twelve samples taken 100 ms apart span 1.2 s. Each frame's pixel array is hashed into a
        // set, so the set's size counts distinct frames and must end at three.
        for (int i = 0; i < 12; i++) {
            Bitmap frame = ((BitmapDrawable) gif.getDrawable()).getBitmap();
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            frames.add(Arrays.hashCode(pixels));
            idleFor(100);
        }
        assertEquals(3, frames.size());
        assertEquals("english", Config.getLanguage(splash));
        // Nothing has started after 1.2 s, but something has by 3.2 s, so the splash's delay
        // before the dashboard falls between the two.
        assertNull(nextStarted());

        idleFor(2000);
        assertEquals(ActivityDashboard.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void languageChosenOnTheSplashIsTheEditionTheDashboardLoads() {
        SplashMainactivity splash = Robolectric.buildActivity(SplashMainactivity.class).setup().get();
        Switch language = splash.findViewById(R.id.switchLanguage);
        language.performClick();
        // One click flips the switch on and stores lowercase "hindi".
        assertEquals("hindi", Config.getLanguage(splash));

        idleFor(3000);
        ActivityDashboard dashboard = start(ActivityDashboard.class, nextStarted(ActivityDashboard.class));
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        // A Hindi first-tab title shows the dashboard loaded the edition picked on the splash.
        assertEquals("देश", tabs.getTabAt(0).getText().toString());

        language.performClick();
        assertEquals("english", Config.getLanguage(splash));
    }

    @Test
    public void splashRemembersHindiAndUpdateButtonOpensTheStore() {
        // Capitalised "Hindi" is stored. After launch the switch is checked and the value reads
        // back as lowercase "hindi".
        Config.setLanguage("Hindi", app());
        SplashMainactivity splash = Robolectric.buildActivity(SplashMainactivity.class).setup().get();
        assertTrue(((Switch) splash.findViewById(R.id.switchLanguage)).isChecked());
        assertEquals("hindi", Config.getLanguage(splash));

        splash.findViewById(R.id.update).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newsapp&hl=en&gl=US", store.getDataString());
        // The update click opens the store page but leaves the splash running.
        assertFalse(splash.isFinishing());
    }
}
