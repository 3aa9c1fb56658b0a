package com.brivaza.news24.extra;

import android.content.ActivityNotFoundException;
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

        // A URI that no installed app can handle is dropped.
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            view.getContext().startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

       /* Returning true from the method
           indicates that the url has been handled
           already, and the webview doesn't need to
           handle it
       */
        return true;
    }

}
