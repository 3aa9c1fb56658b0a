/*
 * Runs each wrapper in APIS by reflection against a local HTTP server and checks which listener
 * callback fires and with what argument. The handler reads the status and body fields on every
 * request, so the test sets them before each heard call, which proxies the listener, calls connect
 * and waits for the first callback. After the server stops, every wrapper is run once more to
 * check how a failed connection is reported.
 */
package com.brivaza.news24.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivaza.news24.AppTestBase;
import com.brivaza.news24.transaction.api.AllCatagoryApi;
import com.brivaza.news24.transaction.api.CatagoryListItemApi;
import com.brivaza.news24.transaction.api.CategoryDetailApi;
import com.brivaza.news24.transaction.api.CategoryListPaginationApi;
import com.brivaza.news24.transaction.api.DailyVideoApi;
import com.brivaza.news24.transaction.api.DetailSingleApi;
import com.brivaza.news24.transaction.api.RecentEnglishListApi;
import com.brivaza.news24.transaction.api.RecentHindiListApi;
import com.brivaza.news24.transaction.api.ReletedPostApi;
import com.brivaza.news24.transaction.api.SearchNewsApi;
import com.brivaza.news24.transaction.api.WidthApi;
import com.brivaza.news24.transaction.hindiApi.AllCategoryHindiApi;
import com.brivaza.news24.transaction.hindiApi.AllCatrogyListItemHindiApi;
import com.brivaza.news24.transaction.hindiApi.CategoryDetailHindiApi;
import com.brivaza.news24.transaction.hindiApi.CategoryDetailSingleHindiApi;
import com.brivaza.news24.transaction.hindiApi.CategoryWidthHindiApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Every API wrapper routes a body, an empty 2xx, an error body and a failed call to its listener. */
public class ApiWrappersTest extends AppTestBase {

    /**
     * heard finds each wrapper's constructor and connect method by reflection, so every listed
     * class needs a public constructor that takes its listener first.
     */
    private static final Class<?>[] APIS = {AllCatagoryApi.class, CatagoryListItemApi.class, CategoryDetailApi.class,
            CategoryListPaginationApi.class, DailyVideoApi.class, DetailSingleApi.class, RecentEnglishListApi.class,
            RecentHindiListApi.class, ReletedPostApi.class, SearchNewsApi.class, WidthApi.class, AllCategoryHindiApi.class,
            AllCatrogyListItemHindiApi.class, CategoryDetailHindiApi.class, CategoryDetailSingleHindiApi.class,
            CategoryWidthHindiApi.class};

    private HttpServer answer;
    /**
     * Set by the test before each heard call and read by the handler on every request, so they
     * decide the next response.
     */
    private int status;
    private String body;

    @Before
    public void answer() throws Exception {
        answer = answerLocally(exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length -1 tells HttpServer that no body follows, so for 204 only an empty array
            // may be written; other statuses send the UTF-8 body with its exact length.
            exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
            exchange.getResponseBody().write(status == 204 ? new byte[0] : bytes);
            exchange.close();
        });
    }

    /** Connects the wrapper and returns the listener method's last word and its argument. */
    private static Object[] heard(Class<?> api) throws Exception {
        // Takes the first public constructor, so a wrapper is expected to have just one, and its
        // first parameter must be the listener interface.
        Constructor<?> constructor = api.getConstructors()[0];
        Class<?> listenerType = constructor.getParameterTypes()[0];
        Object[] heard = new Object[2];
        Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType}, (proxy, method, args) -> {
            // The greedy pattern removes everything up to the last "Api", so a method such as
            // onSearchNewsApiSuccess yields "Success"; each listener method needs an argument,
            // since a call without one passes null args.
            heard[0] = method.getName().replaceAll(".*Api", "");
            heard[1] = args[0];
            return null;
        });
        Object wrapper = constructor.newInstance(listener);
        Method connect = Arrays.stream(api.getMethods()).filter(m -> m.getName().equals("connect")).findFirst().get();
        // Arguments go by position: a path string first, the language second and any further ones
        // null, so connect's first two parameters must accept a String.
        Object[] args = new Object[connect.getParameterCount()];
        if (args.length > 0) args[0] = "recent_posts/?SITE_ID=1";
        if (args.length > 1) args[1] = "english";
        connect.invoke(wrapper, args);
        waitFor(() -> heard[0] != null);
        return heard;
    }

    @Test
    public void eachWrapperRoutesEveryOutcomeToItsListener() throws Exception {
        for (Class<?> api : APIS) {
            status = 200;
            body = "[{\"id\":7}]";
            Object[] success = heard(api);
            assertEquals(api.getSimpleName(), "Success", success[0]);
            // The JSON array reaches the listener as a list of maps, with the number 7 shown as
            // 7.0.
            assertEquals(api.getSimpleName(), "[{id=7.0}]", String.valueOf(success[1]));

            status = 204;
            Object[] empty = heard(api);
            assertEquals(api.getSimpleName(), "Failure", empty[0]);
            assertNull(empty[1]);

            status = 404;
            body = "{\"error\":\"category not found\"}";
            Object[] error = heard(api);
            assertEquals(api.getSimpleName(), "Exception", error[0]);
            assertEquals(body, error[1]);
        }
        // stop(0) closes the server at once, so each following connect fails and must still reach
        // the exception callback with a message naming the local address.
        answer.stop(0);
        for (Class<?> api : APIS) {
            Object[] failed = heard(api);
            assertEquals(api.getSimpleName(), "Exception", failed[0]);
            assertTrue(api.getSimpleName(), String.valueOf(failed[1]).contains("127.0.0.1"));
        }
    }
}
