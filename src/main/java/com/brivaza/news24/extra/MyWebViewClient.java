package com.brivaza.news24.extra;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        // Links whose host ends in example.com stay in this WebView. Other links, and URLs with no
        // host, go to an outside app.
        if (host != null && host.endsWith("example.com")) {
            /* For a valid host, return false so the WebView
               loads the url itself
             */
            return false;
        }

        // startActivity throws if no installed app can handle this URI.
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        view.getContext().startActivity(i);

       /* Returning true from the method
           indicates that the url has been handled
           already, and the webview doesn't need to
           handle it
       */
        return true;
    }

}
