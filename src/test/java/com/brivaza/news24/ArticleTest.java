/*
 * Robolectric tests that open articles from the recent list, the dashboard and search, then check
 * the web view's HTML, the related posts, share intents and refresh. A tap does not launch the
 * activity it starts, so each test takes the started intent from nextStarted and starts the target
 * itself. The server in news24.server answers every request.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.RestAdapter;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.ActivityDetailTwo;
import com.brivaza.news24.ui.activity.ActivityRecent;
import com.brivaza.news24.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Articles, related posts, sharing, search and recent posts. */
public class ArticleTest extends AppTestBase {

    /**
     * Reads the HTML last passed to loadDataWithBaseURL, as the web view's Robolectric shadow
     * recorded it.
     */
    private static String body(ActivityDetailTwo article) {
        WebView web = article.findViewById(R.id.webview);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * The language is stored before the recent screen starts, so its request goes to that edition.
     * layout makes row 0 exist so that its click can be performed.
     */
    private static ActivityDetailTwo openFirstRecent(String language) {
        Config.setLanguage(language, app());
        ActivityRecent recent = start(ActivityRecent.class, null);
        RecyclerView list = recent.findViewById(R.id.rvRecent);
        waitFor(() -> list.getAdapter() != null);
        layout(list);
        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        return start(ActivityDetailTwo.class, nextStarted(ActivityDetailTwo.class));
    }

    @Test
    public void tappedPostOpensWithTitleBodyAndItsCategorysRelatedPosts() {
        ActivityDetailTwo article = openFirstRecent("english");
        String title = ((TextView) article.findViewById(R.id.text_detail_title)).getText().toString();
        // Recent posts mix categories, so the first title may come from any of the three.
        assertTrue(title.startsWith("India story") || title.startsWith("World story") || title.startsWith("Sports story"));
        assertTrue(body(article).startsWith("<p>"));
        RecyclerView related = article.findViewById(R.id.rvReletedPost);
        waitFor(() -> related.getAdapter() != null);
        // A request of its own fills the related list after the article opens, hence the wait.
        assertTrue(related.getAdapter().getItemCount() >= 11);

        // A link that no installed app opens is dropped.
        shadowOf(app()).checkActivities(true);
        WebView web = article.findViewById(R.id.webview);
        // With checkActivities on, Robolectric resolves intents only against declared activities,
        // so the unknown scheme finds none. True means the web view does not load the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "unknown:page"));
    }

    @Test
    public void relatedPostSwapsTheSameScreenToThatPost() {
        ActivityDetailTwo article = openFirstRecent("hindi");
        String before = body(article);
        RecyclerView related = article.findViewById(R.id.rvReletedPost);
        waitFor(() -> related.getAdapter() != null);
        layout(related);
        View row = related.getChildAt(0);
        // Index 1 of the row's texts is the short title, which the article then shows as its
        // title.
        String shortTitle = texts(row).get(1);
        row.findViewById(R.id.linearLayout).performClick();
        assertEquals(shortTitle, ((TextView) article.findViewById(R.id.text_detail_title)).getText().toString());
        assertTrue(!before.equals(body(article)));
        // Nothing new was started, so the same activity now shows the related post.
        assertNull(nextStarted());
    }

    @Test
    public void shareFromARowAndFromTheArticleCarriesTheSlug() {
        Config.setLanguage("english", app());
        ActivityDashboard dashboard = start(ActivityDashboard.class, null);
        RecyclerView list = dashboard.findViewById(R.id.rvCommon);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        // imageView33 opens a chooser, read through sent(), whose EXTRA_TEXT is the slug.
        list.getChildAt(0).findViewById(R.id.imageView33).performClick();
        String slug = sent().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(slug.matches("[a-z0-9-]+"));

        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        Intent open = nextStarted();
        // The row click passes the slug on in the shareForSlug extra, which the article's own
        // share button sends.
        assertEquals(slug, open.getStringExtra("shareForSlug"));
        ActivityDetailTwo article = start(ActivityDetailTwo.class, open);
        withText(article.getWindow().getDecorView(), article.getString(R.string.share)).performClick();
        assertEquals(slug, sent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchAsksTheHindiEditionOnlyFromThreeCharacters() {
        SearchActivity search = start(SearchActivity.class, null);
        EditText box = search.findViewById(R.id.editSearch);
        RecyclerView results = search.findViewById(R.id.rvSearch);
        // This text is two chars long in Java, below the three-character minimum, so a toast
        // appears and no request is made.
        box.setText("क्");
        search.findViewById(R.id.imageSearchBox).performClick();
        assertEquals("Please enter min 3 character.", ShadowToast.getTextOfLatestToast());
        // Idling half a second shows that no answer arrives later to set the adapter.
        idleFor(500);
        assertNull(results.getAdapter());

        box.setText("क्रिकेट");
        search.findViewById(R.id.imageSearchBox).performClick();
        waitFor(() -> results.getAdapter() != null);
        assertTrue(results.getAdapter().getItemCount() > 0);
        layout(results);
        results.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        ActivityDetailTwo article = start(ActivityDetailTwo.class, nextStarted(ActivityDetailTwo.class));
        assertTrue(body(article).contains("क्रिकेट"));

        // The whole phrase is one keyword, & included, and no post holds it.
        box.setText("समाचार 1 & 2");
        search.findViewById(R.id.imageSearchBox).performClick();
        // The empty answer leaves the results list with no items.
        waitFor(() -> results.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recentFromTheDrawerListsTheStoredEditionAndRefreshReloads() {
        Config.setLanguage("hindi", app());
        ActivityDashboard dashboard = start(ActivityDashboard.class, null);
        dashboard.findViewById(R.id.linearRecent).performClick();
        ActivityRecent recent = start(ActivityRecent.class, nextStarted(ActivityRecent.class));
        RecyclerView list = recent.findViewById(R.id.rvRecent);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(20, list.getAdapter().getItemCount());
        layout(list);
        List<String> row = texts(list.getChildAt(0));
        // In Hindi the row's title starts with one of the three Hindi category names.
        assertTrue(row.toString(), row.get(1).matches("(देश|दुनिया|खेल).*"));
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());

        RecyclerView.Adapter<?> first = list.getAdapter();
        // onRefresh is called directly, not through a swipe. A successful answer installs a new
        // adapter, so the wait compares adapters by identity.
        recent.onRefresh();
        waitFor(() -> list.getAdapter() != first);
        assertEquals(20, list.getAdapter().getItemCount());
        assertNotSame(first, list.getAdapter());

        // A failed refresh stops the spinner and keeps the rows.
        SwipeRefreshLayout swipe = recent.findViewById(R.id.swipe_container);
        // No finally is needed here, because the base class's @After method restores news24.server
        // after each test.
        System.setProperty(RestAdapter.SERVER_PROPERTY, "http://127.0.0.1:9");
        // The spinner is turned on by hand so that the test can see the failure turn it off.
        swipe.setRefreshing(true);
        recent.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
