/*
 * Drives the dashboard's navigation drawer under Robolectric. Each test sets the English edition
 * through Config, starts ActivityDashboard and clicks a drawer item, then checks the intent the
 * click fired or the activity built from that intent. The settings test follows the stored night
 * mode through a relaunch of the dashboard. The page test opens the about and contact screens and
 * checks their headers. The last test checks each social item's view intent and the share intent's
 * text.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.Activity_AboutUs;
import com.brivaza.news24.ui.activity.Activity_ContactUs;
import com.brivaza.news24.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Settings and night mode, the static pages, social links and sharing the app. */
public class DrawerTest extends AppTestBase {

    /**
     * The language is stored before the dashboard exists, so its drawer and tabs load the English
     * edition; null is passed as the start intent.
     */
    private static ActivityDashboard dashboard() {
        Config.setLanguage("english", app());
        return start(ActivityDashboard.class, null);
    }

    @Test
    public void settingsStoreTheModeAndRelaunchTheDashboardInIt() {
        ActivityDashboard dashboard = dashboard();
        // Day mode is confirmed first, so the later night state can only come from the settings
        // button.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        dashboard.findViewById(R.id.linearSetting).performClick();
        // The settings screen is built from the intent the drawer click fired, not started fresh.
        SettingActivity settings = start(SettingActivity.class, nextStarted(SettingActivity.class));

        settings.findViewById(R.id.buttonBlack).performClick();
        // The black button stores "N", and the white button below stores "D".
        assertEquals("N", Config.getNightMode(app()));
        Intent relaunch = nextStarted();
        assertEquals(ActivityDashboard.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch must carry CLEAR_TASK, so the new dashboard replaces the task instead of
        // stacking on the old one.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The relaunched dashboard switches AppCompat to night mode as it is created, and AppCompat
        // recreates it in that mode; once its tabs have loaded, a rotation recreates it again.
        ActivityController<ActivityDashboard> night = Robolectric.buildActivity(ActivityDashboard.class, relaunch).setup();
        waitFor(() -> tabs(night.get()).getTabCount() == 3);
        night.recreate();
        waitFor(() -> tabs(night.get()).getTabCount() == 3);
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so other configuration
        // bits cannot affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        settings.findViewById(R.id.buttonWhite).performClick();
        assertEquals("D", Config.getNightMode(app()));
        // Only create() runs, because the mode is applied as the dashboard is created and no tabs
        // are needed to check it.
        Robolectric.buildActivity(ActivityDashboard.class, nextStarted(ActivityDashboard.class)).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutAndContactOpenTheirPagesWithTheirTitles() {
        ActivityDashboard dashboard = dashboard();
        dashboard.findViewById(R.id.linearAboutUs).performClick();
        Activity_AboutUs about = start(Activity_AboutUs.class, nextStarted(Activity_AboutUs.class));
        // The header is compared with the string resource rather than a literal, so it matches
        // whatever the resources resolve to.
        assertEquals(about.getString(R.string.about_us), ((TextView) about.findViewById(R.id.textHeaderName)).getText().toString());

        dashboard.findViewById(R.id.linearContactus).performClick();
        Activity_ContactUs contact = start(Activity_ContactUs.class, nextStarted(Activity_ContactUs.class));
        assertEquals(contact.getString(R.string.contact_us), ((TextView) contact.findViewById(R.id.textHeaderName)).getText().toString());
    }

    @Test
    public void socialItemsOpenTheirPagesAndShareAppSendsTheStoreLink() {
        ActivityDashboard dashboard = dashboard();
        // items and pages are parallel arrays. Item i must fire a view intent whose data starts
        // with pages[i], and startsWith allows extra text after that prefix.
        int[] items = {R.id.linearfacebook, R.id.lineartwitter, R.id.linearYoutube, R.id.linearGoogle};
        String[] pages = {"https://www.facebook.com/examplechannel/", "https://twitter.com/examplechannel?",
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "https://plus.google.com/+ExampleChannel/"};
        for (int i = 0; i < items.length; i++) {
            dashboard.findViewById(items[i]).performClick();
            Intent page = nextStarted();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The actual data string is the failure message, so a wrong link is shown in the
            // report.
            assertTrue(page.getDataString(), page.getDataString().startsWith(pages[i]));
        }

        ((View) withText(dashboard.findViewById(R.id.nav_view), dashboard.getString(R.string.share_app)).getParent()).performClick();
        // sent() gives the share intent, whose EXTRA_TEXT must equal the store link exactly.
        assertEquals("https://play.google.com/store/apps/details?id=com.brivaza.news24&hl=en_IN", sent().getStringExtra(Intent.EXTRA_TEXT));
    }
}
