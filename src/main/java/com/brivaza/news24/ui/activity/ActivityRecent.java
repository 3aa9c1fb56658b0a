/*
 * Shows the latest posts for the stored language in a pull-to-refresh list, and opens or shares a
 * post when its row or share icon is tapped. callApi picks the Hindi or English list API from
 * Config and starts a request. The matching success callback turns the response back into JSON,
 * wraps it as a data field, parses it into RecentModel and hands the items to a new RecentAdapter.
 * dataBeanList is the state shared by the callbacks, the adapter and onItemClick, which reads
 * posts by adapter position. Failure and exception callbacks only show a toast and stop the
 * loading indicators.
 */
package com.brivaza.news24.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.api.RecentEnglishListApi;
import com.brivaza.news24.transaction.api.RecentHindiListApi;
import com.brivaza.news24.ui.adapter.RecentAdapter;
import com.brivaza.news24.ui.model.RecentModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for both list APIs, the swipe gesture and the adapter's clicks. Each API callback
 * dismisses the dialog of the API object held in its own field, which callApi sets before
 * connecting.
 */
public class ActivityRecent extends BaseAppCompatActivity implements RecentEnglishListApi.OnRecentEnglishListApiListener, RecentHindiListApi.OnRecentHindiListApiListener, SwipeRefreshLayout.OnRefreshListener, RecentAdapter.OnItemClickListener {
    private ImageView imageBack;
    private TextView textHeaderName;
    private LinearLayout linearRightLanguage;
    private RecyclerView rvRecent;
    SwipeRefreshLayout swipeRefreshLayout;
    private RecentAdapter recentAdapter;
    private RecentEnglishListApi recentEnglishListApi;
    private RecentHindiListApi recentHindiListApi;
    /**
     * Null until the first successful response. Each success replaces it with a new list, and
     * onItemClick indexes it with adapter positions.
     */
    private List<RecentModel.DataBean> dataBeanList;
    /**
     * Both hold the text of the latest response: the re-serialised JSON, and the same JSON wrapped
     * in a data object. Each success overwrites them.
     */
    String dataFromAPi = "";
    String convertData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        findView();
        initView();
    }

    private void findView() {
        imageBack = findViewById(R.id.imageBack);
        textHeaderName = findViewById(R.id.textHeaderName);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);

        // The shared header's language switch is not used here, and GONE also removes its space
        // from the layout.
        linearRightLanguage.setVisibility(View.GONE);

        textHeaderName.setText("Latest News");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        rvRecent = findViewById(R.id.rvRecent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityRecent.this, RecyclerView.VERTICAL, false);
        rvRecent.setLayoutManager(layoutManager);
        // A pull-down gesture calls onRefresh, which reloads through initView.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeResources(R.color.black,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Posting to the view's queue lets setRefreshing run after the layout is attached, so the
        // spinner appears at start. The runnable also starts a request through initView.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // Fetching data from server
                initView();
            }
        });
    }

    private void initView() {
        callApi();
    }

    private void callApi() {
        // Only a stored language equal to hindi, in any letter case, chooses the Hindi list. For
        // example, Hindi or HINDI loads SITE_ID=2, while english or no stored value loads
        // SITE_ID=1.
        if (!TextUtils.isEmpty(Config.getLanguage(this)) && Config.getLanguage(ActivityRecent.this).equalsIgnoreCase("hindi")) {
            // A new API object is made per request and kept in its field, because the callbacks
            // dismiss the loading dialog through that field.
            recentHindiListApi = new RecentHindiListApi(this);
            recentHindiListApi.connect("recent_posts/?SITE_ID=2").showLoadingDialog(this, false);
        } else {
            recentEnglishListApi = new RecentEnglishListApi(this);
            recentEnglishListApi.connect("recent_posts/?SITE_ID=1").showLoadingDialog(this, false);
        }


    }

    /**
     * Builds a fresh adapter over the current list instead of updating the old one. The refresh
     * spinner is stopped only when a list exists.
     */
    private void sendListInAdapter() {
        if (dataBeanList != null) {
            recentAdapter = new RecentAdapter(ActivityRecent.this, dataBeanList, this);
            rvRecent.setAdapter(recentAdapter);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Dismisses the English dialog, turns the response object back into JSON with Gson and parses
     * it into RecentModel.
     */
    @Override
    public void onRecentEnglishListApiSuccess(Object response) {
        recentEnglishListApi.dismissLoadingDialog();
        dataFromAPi = new Gson().toJson(response);
        // RecentModel expects the items under a data field, so the serialised response is wrapped;
        // for example [{"id":7}] becomes { "data":[{"id":7}]}.
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onAllCatagoryApiSuccess: " + response.toString());
        if (!TextUtils.isEmpty(convertData)) {
            RecentModel apiModel = new Gson().fromJson(convertData, RecentModel.class);
            // A new list replaces the previous one, so items from an earlier load never remain
            // beside the new ones.
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(apiModel.getData());
        }
        sendListInAdapter();
    }

    /**
     * On failure the previously shown list stays in place; a toast is shown and the spinner stops.
     */
    @Override
    public void onRecentEnglishListApiFailure(Object response) {
        displayShortToast(getString(R.string.record_not_found));
        recentEnglishListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRecentEnglishListApiException(String error) {
        displayShortToast(getString(R.string.record_not_found));
        recentEnglishListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Same steps as the English success handler, except that the dialog dismissed is the one on
     * the Hindi API object.
     */
    @Override
    public void onRecentHindiListApiSuccess(Object response) {
        recentHindiListApi.dismissLoadingDialog();
        dataFromAPi = new Gson().toJson(response);
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onAllCatagoryApiSuccess: " + response.toString());
        if (!TextUtils.isEmpty(convertData)) {
            RecentModel apiModel = new Gson().fromJson(convertData, RecentModel.class);
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(apiModel.getData());
        }
        sendListInAdapter();
    }

    @Override
    public void onRecentHindiListApiFailure(Object response) {
        displayShortToast(getString(R.string.record_not_found));
        recentHindiListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRecentHindiListApiException(String error) {
        displayShortToast(getString(R.string.record_not_found));
        recentHindiListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Goes back through callApi, so a language changed since the last load is read again on
     * refresh.
     */
    @Override
    public void onRefresh() {
        initView();
    }

    /**
     * The clicked view's id tells a row tap, which opens the detail screen, apart from a tap on
     * the share icon.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (view.getId()) {
            case R.id.linearLayout:
                // The loop acts only when the position matches an index. With ten posts, position
                // 3 opens post 3, while a position of 10 or -1 does nothing.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (position == i) {
                        // Both branches pass the same title, content, id as text and slug to
                        // ActivityDetailTwo, so the detail screen opens whether or not a network
                        // is present.
                        if (NetworkConnectionUtil.isNetworkAvailable(ActivityRecent.this)) {
                            String title = dataBeanList.get(i).getTitle();
                            String detailWebView = dataBeanList.get(i).getContent();
                            String postId = String.valueOf(dataBeanList.get(i).getId());
                            String share = dataBeanList.get(i).getSlug();
                            Intent intent = new Intent(ActivityRecent.this, ActivityDetailTwo.class);
                            intent.putExtra("title", title);
                            intent.putExtra("detailWebView", detailWebView);
                            intent.putExtra("postId", postId);
                            intent.putExtra("shareForSlug", share);
                            startActivity(intent);
                        } else
                        {
                            String title = dataBeanList.get(i).getTitle();
                            String detailWebView = dataBeanList.get(i).getContent();
                            String postId = String.valueOf(dataBeanList.get(i).getId());
                            String share = dataBeanList.get(i).getSlug();
                            Intent intent = new Intent(ActivityRecent.this, ActivityDetailTwo.class);
                            intent.putExtra("title", title);
                            intent.putExtra("detailWebView", detailWebView);
                            intent.putExtra("postId", postId);
                            intent.putExtra("shareForSlug", share);
                            startActivity(intent);

                        }


                    }
                }
                break;
            case R.id.imageView33:
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (position == i) {
                        // Sharing happens only when a network is available; otherwise the tap is
                        // ignored without a message.
                        if(NetworkConnectionUtil.isNetworkAvailable(ActivityRecent.this))
                        {
                            share(dataBeanList.get(i).getSlug());
                        }

                    }
                }
                break;

        }
    }
    /**
     * Offers the slug as plain text through the system chooser, with a fixed subject line. The
     * slug is sent as given, not built into a link.
     */
    public void share(String share)
    {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSubject = "News24online.com gives latest news from India and the world.";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareSubject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, share);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
