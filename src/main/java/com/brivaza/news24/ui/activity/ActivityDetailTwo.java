/*
 * Shows one article: it reads the title, the HTML body, the post id and the share text from the
 * intent extras, renders the HTML in a WebView under the title, and asks for related posts for
 * that id in the stored language. When the related list arrives it fills a RecyclerView. Tapping
 * an entry swaps the title, body and share text in place instead of opening a new screen. The
 * fields title, detailWebView and shareForSlug always hold the article now on screen, and share()
 * reads shareForSlug.
 */
package com.brivaza.news24.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.extra.MyWebViewClient;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.api.ReletedPostApi;
import com.brivaza.news24.ui.adapter.ReletedPostAdapter;
import com.brivaza.news24.ui.model.ReletedPostListModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailTwo extends BaseAppCompatActivity implements ReletedPostApi.OnReletedPostApiListener {
    private ImageView imageBack;
    private TextView textHeaderName, text_detail, text_detail_title;
    private WebView webview;
    private ScrollView scroolViewDetailPage;
    private LinearLayout linearRightLanguage;
    /**
     * Both start values are replaced from the intent extras in onCreate.
     */
    private String title = "Hello";
    private String detailWebView = "Hellooo";
    private RecyclerView rvReletedPost;

    FloatingActionButton fab, fab1, fab2, fab3;

    LinearLayout fabLayout1, fabLayout2, fabLayout3;
    View fabBGLayout;
    boolean isFABOpen = false;

    /**
     * These hold the re-serialized API response and its {"data": ...} wrapper during parsing.
     */
    String dataFromAPi = "";
    String convertData = "";

    private String itemId = "";
    private int postID = 0;
    private String shareForSlug = "";

    private List<ReletedPostListModel.DataBean> reletedPostList;
    private ReletedPostApi reletedPostApi;

    private ReletedPostAdapter reletedPostAdapter;
    private com.facebook.ads.AdView adView21;
    private PublisherAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.activity_detail_two);
        adView21 = new com.facebook.ads.AdView(this, "YOUR_AD_UNIT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView9);
        adContainer.addView(adView21);
        adView21.loadAd();

        //get intent data
        title = getIntent().getExtras().getString("title");
        detailWebView = getIntent().getExtras().getString("detailWebView");
        String postId = getIntent().getExtras().getString("postId");
        String shareFor = getIntent().getExtras().getString("shareForSlug");
        // The postId extra must be a decimal string: "123" gives 123, while a non-numeric or
        // missing value makes parseInt throw NumberFormatException.
        postID = Integer.parseInt(postId);
        shareForSlug = shareFor;

        Log.e("post id", postId);

        // findView renders the article and then starts the related-post request, so loading begins
        // during creation.
        findView();

    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still valid.
        adView21.destroy();
        super.onDestroy();
    }

    /**
     * Sets up the WebView and header, renders the passed article and then calls callApi. It must
     * run after the fields are read from the intent.
     */
    private void findView() {
        scroolViewDetailPage = findViewById(R.id.scroolViewDetailPage);
        text_detail_title = findViewById(R.id.text_detail_title);
        webview = findViewById(R.id.webview);
        // Initial scale 1 together with overview mode and a wide viewport makes the page lay out
        // at its own width and start zoomed out to fit the screen.
        webview.setInitialScale(1);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes resources always load from the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        text_detail_title.setText(title);
        // The article is loaded as an HTML string, not fetched from a URL, with empty base and
        // history URLs.
        webview.loadDataWithBaseURL("", detailWebView, "text/html", "UTF-8", "");
        webview.getSettings().setBuiltInZoomControls(true);
        imageBack = findViewById(R.id.imageBack);
        textHeaderName = findViewById(R.id.textHeaderName);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);
        rvReletedPost = findViewById(R.id.rvReletedPost);
        linearRightLanguage.setVisibility(View.GONE);
        textHeaderName.setText(getText(R.string.detail));
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // This runs after rvReletedPost is bound, because the success callback uses it.
        callApi();
    }

    private void callApi() {
        // For postID 123 the path is "related-post/123/?SITE_ID=2".
        String relatedPostPath = "related-post/" + postID + "/?SITE_ID=2";

        // Only a stored language equal to "hindi", in any case, asks for Hindi. A null, empty or
        // other value falls to English, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(Config.getLanguage(ActivityDetailTwo.this)) && Config.getLanguage(ActivityDetailTwo.this).equalsIgnoreCase("hindi")) {
            reletedPostApi = new ReletedPostApi(this);
            reletedPostApi.connect(relatedPostPath, "hindi").showLoadingDialog(this, false);

        } else {
            reletedPostApi = new ReletedPostApi(this);
            reletedPostApi.connect(relatedPostPath, "english").showLoadingDialog(this, false);

        }
    }

    /**
     * Suited to android:onClick. It shares shareForSlug, so after a related post is tapped it
     * shares that post instead of the first one.
     */
    public void share(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "dailyportal.example gives latest news from India and the world.");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareForSlug);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    @Override
    public void onReletedPostApiSuccess(Object response) {
        reletedPostApi.dismissLoadingDialog();
        Gson gson2 = new Gson();
        // The typed response is serialized back to JSON and wrapped as {"data": ...} so that it
        // parses into ReletedPostListModel. For example, [{...}] becomes { "data":[{...}] }.
        dataFromAPi = gson2.toJson(response);
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onAllCatagoryApiSuccess: " + response.toString());

        if (!TextUtils.isEmpty(convertData)) {
            Gson gson = new Gson();
            ReletedPostListModel remakeModel = gson.fromJson(convertData, ReletedPostListModel.class);
            reletedPostList = new ArrayList<>();
            reletedPostList.addAll(remakeModel.getData());
        }

        // reverseLayout is true, so item 0 sits at the bottom and the list fills from the bottom
        // up.
        rvReletedPost.setLayoutManager(new LinearLayoutManager(ActivityDetailTwo.this, LinearLayoutManager.VERTICAL, true));
        reletedPostAdapter = new ReletedPostAdapter(ActivityDetailTwo.this, reletedPostList);
        rvReletedPost.setAdapter(reletedPostAdapter);

        reletedPostAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is cast to Integer, so each clicked item view must carry its adapter
                // position as an Integer tag.
                int position = (Integer) v.getTag();
                String finalPosition = String.valueOf(position);
                // The loop acts only on the entry whose index equals the position, which is the
                // same as get(position) when it is in range. An out-of-range position changes
                // nothing.
                for (int i = 0; i < reletedPostList.size(); i++) {

                    if (position == i) {
                        title = reletedPostList.get(i).getShort_title();
                        detailWebView = reletedPostList.get(i).getContent();
                        shareForSlug = reletedPostList.get(i).getSlug();

                        text_detail_title.setText(title);
                        webview.loadDataWithBaseURL("", detailWebView, "text/html", "UTF-8", "");
                        webview.getSettings().setBuiltInZoomControls(true);

                        // A Handler made with no arguments posts to this thread's looper. After
                        // 1000 ms it scrolls the page back near the top (x 5, y 10) so the new
                        // article's start is in view.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                scroolViewDetailPage.scrollTo(5, 10);
                            }
                        }, 1000);


                    }
                }
            }
        });


    }

    @Override
    public void onReletedPostApiFailure(Object response) {
        displayShortToast(getString(R.string.record_not_found));
        reletedPostApi.dismissLoadingDialog();

    }

    @Override
    public void onReletedPostApiException(String message) {
        displayShortToast(getString(R.string.record_not_found));
        reletedPostApi.dismissLoadingDialog();

    }
}
