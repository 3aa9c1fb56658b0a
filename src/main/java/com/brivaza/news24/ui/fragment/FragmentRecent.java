/*
 * Shows the latest-news list. On creation it sets the header, locks the dashboard drawer and
 * requests recent posts from the Hindi or English API, chosen by the saved language. Each success
 * callback rewraps the result as {"data": ...} JSON, parses it into RecentModel entries and
 * installs a fresh RecentAdapter. Failures show a toast and stop the refresh spinner.
 * Pull-to-refresh repeats the request, and taps on a row either share its slug or open
 * ActivityDetailTwo with its fields; onDestroy unlocks the drawer again.
 */
package com.brivaza.news24.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseFragment;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.api.RecentEnglishListApi;
import com.brivaza.news24.transaction.api.RecentHindiListApi;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.ActivityDetailTwo;
import com.brivaza.news24.ui.adapter.RecentAdapter;
import com.brivaza.news24.ui.model.RecentModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to both language APIs, the refresh gesture and adapter clicks, so every result and tap
 * comes back into this one instance.
 */
public class FragmentRecent extends BaseFragment implements RecentEnglishListApi.OnRecentEnglishListApiListener, RecentHindiListApi.OnRecentHindiListApiListener, SwipeRefreshLayout.OnRefreshListener, RecentAdapter.OnItemClickListener {
    private View view;
    private RecyclerView rvRecent;
    private RecentAdapter recentAdapter;
    private RecentEnglishListApi recentEnglishListApi;
    private RecentHindiListApi recentHindiListApi;
    /**
     * Null until the first successful response is parsed, then replaced as a whole on each
     * success.
     */
    private List<RecentModel.DataBean> dataBeanList;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the serialized response and its wrapped form; both are rewritten on every success.
     */
    String dataFromAPi = "";
    String convertData = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_recent, container, false);
        // Order matters: the callbacks reached through initView use rvRecent and
        // swipeRefreshLayout, which findView assigns from the inflated view.
        setheader();
        findView();
        initView();


        return view;
    }

    /**
     * Casts the host to ActivityDashboard, so the fragment must be shown inside it; the drawer
     * stays locked closed until onDestroy.
     */
    public void setheader() {
        setHeaderVisiblity(true);
        setHeaderBackArrow(true, R.mipmap.back_icon);
        setHeaderMenuImage(false, R.mipmap.nav_icon);
        setRightLanguage(false);
        setHederText(true, "Latest News");
        ((ActivityDashboard) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }



    private void findView() {

        swipeRefreshLayout = view.findViewById(R.id.swipe_container);


        rvRecent = view.findViewById(R.id.rvRecent);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvRecent.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.black, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_orange_light, android.R.color.holo_blue_dark);
        // The runnable runs once the layout is attached, so setRefreshing(true) can show the
        // spinner; it then calls initView, sending a request in addition to the one from
        // onCreateView.
        swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    initView();
                }
            }
        );
    }

    private void initView() {
        callApi();
    }

    private void callApi() {
        // Only a saved language equal to "hindi", in any case, selects the Hindi API with
        // SITE_ID=2; an empty or any other value falls back to English with SITE_ID=1. The API
        // object is kept in a field because its callbacks dismiss the dialog through it.
        if (!TextUtils.isEmpty(Config.getLanguage(getActivity())) && Config.getLanguage(getActivity()).equalsIgnoreCase("hindi")) {
            recentHindiListApi = new RecentHindiListApi(this);
            recentHindiListApi.connect("recent_posts/?SITE_ID=2").showLoadingDialog(getActivity(), false);
        } else {
            recentEnglishListApi = new RecentEnglishListApi(this);
            recentEnglishListApi.connect("recent_posts/?SITE_ID=1").showLoadingDialog(getActivity(), false);
        }
    }

    private void sendListInAdapter() {
        // A null list means no response has been parsed yet, so the spinner is left running.
        if (dataBeanList != null) {
            // Each response gets a new adapter, which replaces the shown list rather than
            // appending to it.
            recentAdapter = new RecentAdapter(getActivity(), dataBeanList, this);
            rvRecent.setAdapter(recentAdapter);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ActivityDashboard) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onRecentEnglishListApiSuccess(Object result) {
        // Closes the dialog that callApi opened through this same instance.
        recentEnglishListApi.dismissLoadingDialog();
        dataFromAPi = new Gson().toJson(result);
        // Gson serializes the result again, and the text is wrapped so RecentModel finds it under
        // its data field; for example [{...},{...}] becomes { "data":[{...},{...}]}.
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onAllCatagoryApiSuccess: " + result.toString());
        if (!TextUtils.isEmpty(convertData)) {
            RecentModel recentModel = new Gson().fromJson(convertData, RecentModel.class);
            // A new list is built each time, so earlier posts are dropped rather than merged.
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(recentModel.getData());
        }
        sendListInAdapter();
    }

    @Override
    public void onRecentEnglishListApiFailure(Object error) {
        // The toast needs an attached activity; the dialog and the spinner are cleared either way.
        if (getActivity() != null)
            ((ActivityDashboard) getActivity()).displayShortToast(getString(R.string.record_not_found));
        recentEnglishListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRecentEnglishListApiException(String e) {
        if (getActivity() != null)
            ((ActivityDashboard) getActivity()).displayShortToast(getString(R.string.record_not_found));
        recentEnglishListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRecentHindiListApiSuccess(Object result) {
        recentHindiListApi.dismissLoadingDialog();
        dataFromAPi = new Gson().toJson(result);
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onAllCatagoryApiSuccess: " + result.toString());
        if (!TextUtils.isEmpty(convertData)) {
            RecentModel recentModel = new Gson().fromJson(convertData, RecentModel.class);
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(recentModel.getData());
        }
        sendListInAdapter();
    }

    @Override
    public void onRecentHindiListApiFailure(Object error) {
        if (getActivity() != null)
            ((ActivityDashboard) getActivity()).displayShortToast(getString(R.string.record_not_found));
        recentHindiListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRecentHindiListApiException(String e) {
        if (getActivity() != null)
            ((ActivityDashboard) getActivity()).displayShortToast(getString(R.string.record_not_found));
        recentHindiListApi.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {

        initView();

    }

    @Override
    public void onItemClick(int position, View view) {

        String caseType = "";

        // Only the share image and the row layout are handled; any other id leaves caseType empty,
        // and the tap does nothing.
        switch (view.getId()) {
            case R.id.imageView33:
                caseType = "image";
                break;
            case R.id.linearLayout:
                caseType = "ll";
                break;
        }
        switch (caseType) {
            case "image":
                // The loop only picks the entry at position; sharing is skipped when no network is
                // available.
                for (int a = 0; a < dataBeanList.size(); a++) {
                    if (position == a) {
                        if (NetworkConnectionUtil.isNetworkAvailable(getActivity())) {
                            share(dataBeanList.get(a).getSlug());
                        }
                    }
                }
                break;
            case "ll":
                for (int a = 0; a < dataBeanList.size(); a++) {
                    if (position == a) {
                        // Both branches start ActivityDetailTwo with the same extras, so the
                        // detail screen opens with or without network; the post id is passed as a
                        // string.
                        if (NetworkConnectionUtil.isNetworkAvailable(getActivity())) {
                            String cmtheader = dataBeanList.get(a).getTitle();
                            String headertxt = dataBeanList.get(a).getContent();
                            String pstid = String.valueOf(dataBeanList.get(a).getId());
                            String sharelink = dataBeanList.get(a).getSlug();

                            Intent myIntent = new Intent(getActivity(), ActivityDetailTwo.class);
                            myIntent.putExtra("title", cmtheader);
                            myIntent.putExtra("detailWebView", headertxt);
                            myIntent.putExtra("postId", pstid);
                            myIntent.putExtra("shareForSlug", sharelink);
                            getActivity().startActivity(myIntent);
                        } else {
                            String cmtheader = dataBeanList.get(a).getTitle();
                            String headertxt = dataBeanList.get(a).getContent();
                            String pstid = String.valueOf(dataBeanList.get(a).getId());
                            String sharelink = dataBeanList.get(a).getSlug();
                            Intent myIntent = new Intent(getActivity(), ActivityDetailTwo.class);
                            myIntent.putExtra("title", cmtheader);
                            myIntent.putExtra("detailWebView", headertxt);
                            myIntent.putExtra("postId", pstid);
                            myIntent.putExtra("shareForSlug", sharelink);
                            getActivity().startActivity(myIntent);
                        }
                    }
                }
                break;

        }

    }

    /**
     * Sends the slug as plain text through the system chooser, with a fixed subject line.
     */
    public void share(String sharedlink) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "News24online.com gives latest news from India and the world.");
        share.putExtra(Intent.EXTRA_TEXT, sharedlink);
        startActivity(Intent.createChooser(share, "Share via"));
    }





}
