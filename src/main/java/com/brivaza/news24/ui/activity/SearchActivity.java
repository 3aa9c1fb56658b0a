/*
 * Searches posts by keyword and lists the results, opening or sharing a post when its row or share
 * icon is tapped. A tap on the search icon hides the keyboard, checks that the text has at least
 * three characters and sends it through the single SearchNewsApi made in initView. The success
 * callback re-serialises the response, wraps it as a data field, parses it into SearchNewsModel
 * and puts the items in dataSearchList, which the adapter and onItemClick share. Failure and
 * exception callbacks show a toast and leave any earlier results in place.
 */
package com.brivaza.news24.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.transaction.api.SearchNewsApi;
import com.brivaza.news24.ui.adapter.SearchNewsAdapter;
import com.brivaza.news24.ui.model.SearchNewsModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseAppCompatActivity implements SearchNewsApi.OnSearchNewsApiListener, SearchNewsAdapter.OnItemClickListener {
    private ImageView imageBack;
    private TextView textHeaderName;
    private LinearLayout linearRightLanguage;
    private ImageView imageSearchBox;
    private EditText editSearch;
    private RecyclerView rvSearch;
    private SearchNewsApi searchNewsApi;
    private SearchNewsAdapter searchNewsAdapter;
    /**
     * Null until a search succeeds. Each success replaces it, and onItemClick indexes it by
     * adapter position.
     */
    private List<SearchNewsModel.DataBean> dataSearchList;
    /**
     * Latest response text, re-serialised and then wrapped; both are overwritten on each success.
     */
    String dataFromAPi = "";
    String convertData = "";

    Button btn_live;
    Button btn_customview;
    String keyword = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        findView();
        initView();


    }

    private void findView() {
        imageBack = findViewById(R.id.imageBack);
        textHeaderName = findViewById(R.id.textHeaderName);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);
        imageSearchBox = findViewById(R.id.imageSearchBox);
        rvSearch = findViewById(R.id.rvSearch);
        editSearch = findViewById(R.id.editSearch);


        // The shared header's language switch is hidden and takes no space on this screen.
        linearRightLanguage.setVisibility(View.GONE);

        textHeaderName.setText("Search News");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus returns null when no view has focus, and the catch lets the
                    // search go on in that case without the keyboard call.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                catch (Exception e) {
                }
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    String query = editSearch.getText().toString();
                    // Length counts every character, spaces included. So ab gives the toast, abc
                    // sends a request, and three spaces also pass.
                    if(query.length()>2)
                    {
                        // Always queries SITE_ID=2, whatever language is stored. searchNewsApi
                        // comes from initView, which onCreate runs before any click can arrive.
                        // The query is encoded, so spaces and characters such as & stay in it.
                        searchNewsApi.connect("search/?SITE_ID=2&keywords=" + Uri.encode(query)).showLoadingDialog(SearchActivity.this, false);
                    }
                    else {
                        displayLongToast("Please enter min 3 character.");
                    }

                } else {
                    // An empty field gets the same message as a too-short one.
                    displayLongToast("Please enter min 3 character.");
                }
            }
        });
    }

    private void initView() {
        // One instance serves every search, so each callback dismisses the dialog through this
        // same object.
        searchNewsApi = new SearchNewsApi(this);

    }

    @Override
    public void onSearchNewsApiSuccess(Object response) {
        searchNewsApi.dismissLoadingDialog();
        dataFromAPi = new Gson().toJson(response);
        // SearchNewsModel expects the items under a data field, so the serialised response is
        // wrapped; for example [{"id":4}] becomes { "data":[{"id":4}]}.
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onSearchNewsApiSuccess: " + response.toString());
        if (!TextUtils.isEmpty(convertData)) {
            SearchNewsModel apiModel = new Gson().fromJson(convertData, SearchNewsModel.class);
            // A new list replaces the previous results, so a new search never mixes with older
            // hits.
            dataSearchList = new ArrayList<>();
            dataSearchList.addAll(apiModel.getData());
        }
        sendListInAdapter();
    }

    /**
     * A new layout manager and adapter are set on every success, so the previous result list is
     * dropped from the view.
     */
    private void sendListInAdapter() {
        if (dataSearchList != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, RecyclerView.VERTICAL, false);
            rvSearch.setLayoutManager(layoutManager);
            searchNewsAdapter = new SearchNewsAdapter(SearchActivity.this, dataSearchList, this);
            rvSearch.setAdapter(searchNewsAdapter);
        }
    }

    /**
     * On failure the previous results stay shown; only the toast and the dialog dismissal happen.
     */
    @Override
    public void onSearchNewsApiFailure(Object response) {
        displayShortToast(getString(R.string.record_not_found));
        searchNewsApi.dismissLoadingDialog();
    }

    @Override
    public void onSearchNewsApiException(String error) {
        displayShortToast(getString(R.string.record_not_found));
        searchNewsApi.dismissLoadingDialog();
    }

    /**
     * The clicked view's id separates a row tap, which opens the detail screen, from a share-icon
     * tap.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (view.getId()) {
            case R.id.linearLayout:
                // Acts only when the position is a valid index. With five results, position 2
                // opens result 2, and position 5 does nothing.
                for (int i = 0; i < dataSearchList.size(); i++) {
                    if (position == i) {
                        // Both branches send the short title, content, id as text and slug to
                        // ActivityDetailTwo, so the screen opens with or without a network.
                        if (NetworkConnectionUtil.isNetworkAvailable(SearchActivity.this)) {
                            String title = dataSearchList.get(i).getShort_title();
                            String detailWebView = dataSearchList.get(i).getContent();
                            String postId = String.valueOf(dataSearchList.get(i).getId());
                            String share = dataSearchList.get(i).getSlug();
                            Intent intent = new Intent(SearchActivity.this, ActivityDetailTwo.class);
                            intent.putExtra("title", title);
                            intent.putExtra("detailWebView", detailWebView);
                            intent.putExtra("postId", postId);
                            intent.putExtra("shareForSlug", share);
                            startActivity(intent);
                        } else {
                            String title = dataSearchList.get(i).getShort_title();
                            String detailWebView = dataSearchList.get(i).getContent();
                            String postId = String.valueOf(dataSearchList.get(i).getId());
                            String share = dataSearchList.get(i).getSlug();
                            Intent intent = new Intent(SearchActivity.this, ActivityDetailTwo.class);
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
                for (int i = 0; i < dataSearchList.size(); i++) {
                    if (position == i) {
                        // Sharing runs only while a network is available; otherwise the tap does
                        // nothing.
                        if(NetworkConnectionUtil.isNetworkAvailable(SearchActivity.this))
                        {
                            share(dataSearchList.get(i).getSlug());
                        }

                    }
                }
                break;

        }
    }
    /**
     * Sends the slug as plain text through the system chooser, under a fixed subject.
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
