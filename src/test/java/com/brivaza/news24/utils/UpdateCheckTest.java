/*
 * Serves a fake store page with the version in a softwareVersion div, runs
 * GooglePlayStoreAppVersionNameLoader against it and checks the boolean it hands back for several
 * versions, for a 404 and for a stopped server.
 */
package com.brivaza.news24.utils;

import static org.junit.Assert.assertEquals;

import com.brivaza.news24.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The update check's rule: only a store version newer than the installed 8.0 reports true. */
public class UpdateCheckTest extends AppTestBase {

    private HttpServer store;
    private int status;
    private String version;

    @Before
    public void storePage() throws Exception {
        store = answerLocally(exchange -> {
            byte[] page = ("<html><div itemprop=\"softwareVersion\"> " + version + " </div></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
    }

    /**
     * The fields are set before execute so that the handler serves them, and the wait ends only
     * once the callback has delivered a non-null result.
     */
    private Boolean check(int status, String version) {
        this.status = status;
        this.version = version;
        Boolean[] heard = new Boolean[1];
        new GooglePlayStoreAppVersionNameLoader(app(), result -> heard[0] = result).execute();
        waitFor(() -> heard[0] != null);
        return heard[0];
    }

    @Test
    public void onlyANewerReadableStoreVersionCounts() {
        // 10.0 must count as newer than 8.0, so the versions have to be compared numerically part
        // by part; as plain text, 10.0 sorts before 8.0.
        assertEquals(true, check(200, "10.0"));
        assertEquals(true, check(200, "8.0.1"));
        assertEquals(false, check(200, "8.0"));
        assertEquals(false, check(200, "7.12"));
        assertEquals(false, check(200, "Varies with device"));
        assertEquals(false, check(404, "9.1"));
        // With the server gone, the check must still call back, and with false.
        store.stop(0);
        assertEquals(false, check(200, "9.1"));
    }
}
