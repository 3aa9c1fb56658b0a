/*
 * Robolectric tests of the dashboard against the server named in news24.server: category tabs in
 * both languages, the nested list mode, page loading on scroll, the offline cache, the drawer,
 * home and the update prompt. Most tests open the screen with openDashboard, find a tab's list
 * with tabList and drive paging with scrollUntil. Some swap news24.server for a local proxy or a
 * local address where requests fail, then restore it in a finally block or leave that to the base
 * class's @After. Network state is changed through Robolectric's connectivity shadow.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.RestAdapter;
import com.brivaza.news24.ui.model.CatagoryItemModel;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.ActivityDetailTwo;
import com.brivaza.news24.ui.fragment.FragmentDashboard;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The dashboard's editions, views, paging, offline copy, drawer and update check. */
public class DashboardTest extends AppTestBase {

    /**
     * The language is stored first because the dashboard reads it when it starts. Tabs appear only
     * after the category answer arrives, hence the wait.
     */
    private ActivityDashboard openDashboard(String language) {
        Config.setLanguage(language, app());
        ActivityDashboard dashboard = start(ActivityDashboard.class, null);
        waitFor(() -> tabs(dashboard).getTabCount() > 0);
        return dashboard;
    }

    /** The list of the pager's page at the given position, once the window has laid its rows out. */
    private static RecyclerView tabList(ActivityDashboard dashboard, int position) {
        // The pager keeps neighbouring pages as children too, so the page is found by its first
        // row's title, which starts with the tab's name.
        ViewPager pager = dashboard.findViewById(R.id.vpThumbUpList);
        String name = String.valueOf(tabs(dashboard).getTabAt(position).getText());
        // A one-slot array is used because the lambda cannot assign a local; if several pages
        // match, the last one checked wins.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rvCommon);
                if (list.getChildCount() > 0 && texts(list.getChildAt(0)).get(1).startsWith(name)) {
                    found[0] = list;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Scrolls the list back a little and on to its end, as a reader would, until the condition
     * holds; paging starts on scroll events at the end, and a page arriving does not make one.
     */
    private static void scrollUntil(RecyclerView list, BooleanSupplier condition) {
        waitFor(() -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            // Stepping back 50 pixels first makes the next large scroll produce a scroll event
            // even when the list already sits at its end.
            list.scrollBy(0, -50);
            list.scrollBy(0, 100000);
            return false;
        });
    }

    @Test
    public void englishTabsListTheirPostsWithDateTitleDescriptionAndThumbnail() {
        ActivityDashboard dashboard = openDashboard("english");
        // No loading dialog remains once the tabs are shown.
        assertFalse(loadingShown());
        assertTrue(FragmentDashboard.getInstace().isNetworkAvailable());
        TabLayout tabs = tabs(dashboard);
        assertEquals(3, tabs.getTabCount());
        assertEquals("India", tabs.getTabAt(0).getText());
        assertEquals("World", tabs.getTabAt(1).getText());
        assertEquals("Sports", tabs.getTabAt(2).getText());

        RecyclerView list = tabList(dashboard, 0);
        assertTrue(list.getAdapter().getItemCount() >= 20);
        List<String> row = texts(list.getChildAt(0));
        // Row texts come in layout order: a date beginning yyyy-MM-dd and a space, then the title,
        // then the description.
        assertTrue(row.get(0).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        assertTrue(row.get(1).startsWith("India story"));
        assertNotEquals("Loading", row.get(2));
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.imageViewImage);
        // The thumbnail loads off the main thread, so the test polls until the drawable's bitmap
        // is 64 pixels wide.
        waitFor(() -> ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 64);
    }

    @Test
    public void hindiSwitchRebuildsTabsFromTheHindiEdition() {
        ActivityDashboard dashboard = openDashboard("english");
        // This switch lives in the fragment inside frame_container and is separate from the
        // header's switchLanguage used below.
        Switch hindi = dashboard.findViewById(R.id.frame_container).findViewById(R.id.switchLanguage);
        hindi.performClick();
        // The click saves the language at once; the tabs follow only after the Hindi answer.
        assertEquals("hindi", Config.getLanguage(dashboard));
        waitFor(() -> "देश".equals(String.valueOf(tabs(dashboard).getTabAt(0).getText())));
        assertEquals(3, tabs(dashboard).getTabCount());
        // Hindi post titles start with their category name, as English ones do.
        assertTrue(texts(tabList(dashboard, 0).getChildAt(0)).get(1).startsWith("देश"));

        // The header's own switch goes back to English, always through the API.
        dashboard.switchLanguage.performClick();
        dashboard.switchLanguage.performClick();
        assertEquals("english", Config.getLanguage(dashboard));
        waitFor(() -> "India".equals(String.valueOf(tabs(dashboard).getTabAt(0).getText())));
    }

    @Test
    public void listModeShowsCategoriesWithNestedPostsAndTogglesBack() {
        ActivityDashboard dashboard = openDashboard("english");
        View page = dashboard.findViewById(R.id.frame_container);
        // The horizontal-view icon hides the tab strip and pager and shows the categories as one
        // nested list.
        page.findViewById(R.id.imageHorizontalView).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.linearTabShowHide).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linearViewPagerShowHide).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearRvShowHide).getVisibility());

        RecyclerView categories = page.findViewById(R.id.rvHomeCommon);
        layout(categories);
        // There is one row per category, each with its own inner list of posts.
        assertEquals(3, categories.getAdapter().getItemCount());
        View india = categories.getChildAt(0);
        assertEquals("India", texts(india).get(0));
        RecyclerView posts = india.findViewById(R.id.rvCommonMain);
        layout(posts);
        assertTrue(posts.getAdapter().getItemCount() >= 20);
        assertEquals(posts.getWidth(), posts.getChildAt(1).getWidth());
        // Row 0 is opened through linearForBig rather than linearLayout.
        posts.getChildAt(0).findViewById(R.id.linearForBig).performClick();
        Intent article = nextStarted();
        assertEquals(ActivityDetailTwo.class.getName(), article.getComponent().getClassName());
        // The article intent carries the post's title in the title extra.
        assertTrue(article.getStringExtra("title").startsWith("India story"));

        page.findViewById(R.id.imageVerticalView).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearTabShowHide).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearViewPagerShowHide).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linearRvShowHide).getVisibility());
    }

    @Test
    public void scrollingATabAppendsPagesThreeAndFourAndShowsTheirRows() {
        ActivityDashboard dashboard = openDashboard("english");
        RecyclerView list = tabList(dashboard, 0);
        // All-in-one gave pages 1 and 2 of the 36 India posts; pages 3 and 4 bring the rest, 5 is empty.
        scrollUntil(list, () -> list.getAdapter().getItemCount() == 36);
        // Position 35 is the last of the 36 posts; its row must be a real post, not a loading row.
        list.scrollToPosition(35);
        waitFor(() -> list.getLayoutManager().findViewByPosition(35) != null);
        assertTrue(texts(list.getLayoutManager().findViewByPosition(35)).get(1).startsWith("India story"));
        // Scrolling back and idling lets page 5 be asked for; because that page is empty, the
        // count stays at 36.
        list.scrollBy(0, -50);
        idleFor(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 36);
    }

    @Test
    public void pagingWaitsForTheEndOfTheListAndGoesOnAfterAFailedPage() {
        ActivityDashboard dashboard = openDashboard("english");
        RecyclerView list = tabList(dashboard, 0);
        // A short scroll away from the end and back asks for no page, so only the first two pages'
        // 20 posts remain.
        list.scrollBy(0, 50);
        list.scrollBy(0, -50);
        idleFor(1000);
        assertEquals(20, list.getAdapter().getItemCount());
        // Offline, the end of the list asks for nothing and leaves no loading row.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes isNetworkAvailable false for the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        // The count is read at once; offline, the scroll to the end adds no loading row.
        assertEquals(20, list.getAdapter().getItemCount());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Requests to this local address fail, and the failed page shows the record_not_found
        // toast.
        System.setProperty(RestAdapter.SERVER_PROPERTY, "http://127.0.0.1:9");
        try {
            scrollUntil(list, () -> dashboard.getString(R.string.record_not_found).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The finally restores the server even if the wait times out, so that the retry below
            // reaches it.
            System.setProperty(RestAdapter.SERVER_PROPERTY, server);
        }
        // The failed page adds no rows.
        assertEquals(20, list.getAdapter().getItemCount());
        // Page 3 is asked for again, then page 4.
        scrollUntil(list, () -> list.getAdapter().getItemCount() == 36);
    }

    @Test
    public void storedHindiLoadsItsEditionOnceAndNoLanguageLoadsEnglish() throws IOException {
        AtomicInteger categoryRequests = new AtomicInteger();
        // A local proxy: it counts each request whose path holds all-in-one and fetches the same
        // path and query from the main server, returning those bytes with status 200.
        HttpServer local = answerLocally(exchange -> {
            if (exchange.getRequestURI().getPath().contains("all-in-one")) {
                categoryRequests.incrementAndGet();
            }
            byte[] body = new URL(server + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        try {
            ActivityDashboard hindi = openDashboard("hindi");
            assertEquals("देश", tabs(hindi).getTabAt(0).getText());
            idleFor(1000);
            // After a second of idling, a single all-in-one request shows that the Hindi edition
            // was loaded once.
            assertEquals(1, categoryRequests.get());
        } finally {
            local.stop(0);
            // The proxy stops and news24.server is restored before the English check, which uses
            // the main server again.
            System.setProperty(RestAdapter.SERVER_PROPERTY, server);
        }
        // An empty stored language opens the English edition.
        assertEquals("India", tabs(openDashboard("")).getTabAt(0).getText());
    }

    @Test
    public void offlineTheCachedCategoriesAndFirstTabStillOpenArticles() {
        Config.setLanguage("english", app());
        // The activity is built through a controller so that it can be recreated, as on rotation.
        ActivityController<ActivityDashboard> online = Robolectric.buildActivity(ActivityDashboard.class).setup();
        waitFor(() -> tabs(online.get()).getTabCount() == 3);
        tabList(online.get(), 0);
        // A rotation brings the tabs back with their own category, edition and posts.
        online.recreate();
        waitFor(() -> tabs(online.get()).getTabCount() == 3);
        tabList(online.get(), 0);
        // Only English was loaded, so the Hindi first-tab copy is still unset.
        assertNull(Config.getCategoryViewPagerHindiArray(app()).getData());
        // The first tab's saved copy is written again after paging; here it has lost its first post.
        CatagoryItemModel saved = Config.getCategoryViewPagerEnglishArray(app());
        // Dropping the first saved post makes the cached list differ from the server's, so the
        // offline screen's first row proves that it came from the cache.
        saved.getData().remove(0);
        Config.setCategoryViewPagerEnglishArray(app(), saved);
        String firstTitle = saved.getData().get(0).getTitle();

        // No network: nothing can be reached, and the app must not try.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The unreachable address backs up the null network: a request made anyway cannot succeed.
        System.setProperty(RestAdapter.SERVER_PROPERTY, "http://127.0.0.1:9");
        ActivityDashboard offline;
        RecyclerView list;
        try {
            offline = start(ActivityDashboard.class, null);
            waitFor(() -> tabs(offline).getTabCount() == 3);
            assertEquals("India", tabs(offline).getTabAt(0).getText());
            list = tabList(offline, 0);
        } finally {
            System.setProperty(RestAdapter.SERVER_PROPERTY, server);
        }
        assertEquals(firstTitle, texts(list.getChildAt(0)).get(1));
        // List mode also works offline, from the cached categories.
        offline.findViewById(R.id.frame_container).findViewById(R.id.imageHorizontalView).performClick();
        assertEquals(3, ((RecyclerView) offline.findViewById(R.id.rvHomeCommon)).getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        Intent article = nextStarted();
        assertEquals(ActivityDetailTwo.class.getName(), article.getComponent().getClassName());
        // The cached post opens its article with its own title.
        assertEquals(firstTitle, article.getStringExtra("title"));
    }

    @Test
    public void drawerIconTogglesTheDrawerAndHomeReplacesTheDashboard() {
        ActivityDashboard dashboard = openDashboard("english");
        FragmentDashboard first = FragmentDashboard.getInstace();
        View page = dashboard.findViewById(R.id.frame_container);
        page.findViewById(R.id.imageDrawer).performClick();
        // drawFrames lets the drawer's animation finish before its state is read.
        drawFrames(dashboard);
        assertTrue(dashboard.drawer.isDrawerOpen(dashboard.findViewById(R.id.nav_view)));
        page.findViewById(R.id.imageDrawer).performClick();
        drawFrames(dashboard);
        assertTrue(!dashboard.drawer.isDrawerOpen(dashboard.findViewById(R.id.nav_view)));

        BottomNavigationView navigation = page.findViewById(R.id.bottom_navigation);
        navigation.findViewById(R.id.actionHome).performClick();
        // Home replaces the fragment with a new one, so getInstace returns a different object and
        // the tabs load again.
        waitFor(() -> FragmentDashboard.getInstace() != first && tabs(dashboard).getTabCount() == 3);
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    @Test
    public void newerStoreVersionOffersTheUpdateThatOpensTheMarket() {
        ActivityDashboard dashboard = openDashboard("english");
        // The store check goes through RestAdapter.client(), so its request reaches the server in
        // news24.server, whose page names a newer version. The dialog appears once that answer is
        // in.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the main-looper work that the click posted before the started intent is
        // read.
        idleFor(0);
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI carries the app's package name.
        assertEquals("market://details?id=com.brivaza.news24", market.getDataString());
    }
}
