/*
 * Fetches the daily video categories and shows them as a vertical list. onCreate sets the header,
 * hides the language block and calls the API only when a network is available; DailyVideoApi then
 * calls back one of the three listener methods, each of which dismisses the loading dialog. On
 * success the result is parsed into DailyVideoModel, saved through Config for
 * ActivityDailyVideoSubCat, and handed to a new adapter whose row clicks open that screen with the
 * row's position and title.
 */
package com.brivaza.news24.ui.activity.daily_video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.api.DailyVideoApi;
import com.brivaza.news24.ui.adapter.DailyVideoAdpater;
import com.brivaza.news24.ui.model.DailyVideoModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityDailyVideo extends BaseAppCompatActivity implements DailyVideoApi.OnDailyVideoApiListener {
    private RecyclerView rvVideoList;
    private DailyVideoApi dailyVideoApi;
    /**
     * Filled only on a successful response; the adapter and its click handler both read it.
     */
    private ArrayList<DailyVideoModel.DataBean> dataBeanList;
    private List<DailyVideoModel.DataBean> dataBeaSubCatList;
    private DailyVideoAdpater dailyVideoAdapter;
    private ImageView imageBack;
    /**
     * Holds the result re-serialised by Gson; convertData holds it wrapped for parsing.
     */
    String dataFromAPi = "";
    String convertData = "";
    private TextView textHeaderName;
    private LinearLayout linearRightLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        findView();
        initView();
    }

    private void findView() {
        imageBack = findViewById(R.id.imageBack);
        textHeaderName = findViewById(R.id.textHeaderName);
        rvVideoList = findViewById(R.id.rvVideoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityDailyVideo.this, RecyclerView.VERTICAL, false);
        rvVideoList.setLayoutManager(linearLayoutManager);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);
        linearRightLanguage.setVisibility(View.GONE);
        textHeaderName.setText("Videos");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        callApi();
    }

    private void callApi() {
        if (NetworkConnectionUtil.isNetworkAvailable(ActivityDailyVideo.this)) {
            dailyVideoApi = new DailyVideoApi(ActivityDailyVideo.this);
            // The activity is passed as listener, so the response arrives in the onDailyVideoApi
            // callbacks below.
            dailyVideoApi.connect("https://api.newsportal.example/video/").showLoadingDialog(ActivityDailyVideo.this, false);
        } else {
            // Offline, no request is made, so no callback runs and no adapter is ever set.
            Toast.makeText(ActivityDailyVideo.this, getString(R.string.network_issue), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDailyVideoApiSuccess(Object result) {
        dailyVideoApi.dismissLoadingDialog();
        dataFromAPi = new Gson().toJson(result);
        // DailyVideoModel expects its items under a data field, so the raw result is wrapped; for
        // a result serialised as [{...},{...}] the parsed text is { "data":[{...},{...}]}.
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onAllCatagoryApiSuccess: " + convertData);
        if (!TextUtils.isEmpty(convertData)) {
            DailyVideoModel dailyVideoModel = new Gson().fromJson(convertData, DailyVideoModel.class);
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(dailyVideoModel.getData());
            // The whole model is stored so ActivityDailyVideoSubCat can rebuild this list without
            // calling the API again.
            Config.setVideoSubCatArray(ActivityDailyVideo.this, dailyVideoModel);
        }
        sendListInAdapter();
    }

    @Override
    public void onDailyVideoApiFailure(Object result) {
        dailyVideoApi.dismissLoadingDialog();
        displayShortToast(getString(R.string.record_not_found));
    }

    @Override
    public void onDailyVideoApiException(String message) {
        dailyVideoApi.dismissLoadingDialog();
        displayShortToast(getString(R.string.record_not_found));
    }


    private void sendListInAdapter() {

        dailyVideoAdapter = new DailyVideoAdpater(ActivityDailyVideo.this, dataBeanList);
        rvVideoList.setAdapter(dailyVideoAdapter);
        dailyVideoAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as an Integer index; the loop launches only for
                // the item at that index, so a tag outside the list launches nothing.
                int positionValue = (Integer) v.getTag();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (positionValue == i) {
                        dataBeaSubCatList = new ArrayList<>();
                        dataBeaSubCatList = dataBeanList;
                        Intent intent = new Intent(ActivityDailyVideo.this, ActivityDailyVideoSubCat.class);
                        // ActivityDailyVideoSubCat reads these extras under the same "Position"
                        // and "title" keys.
                        intent.putExtra("Position", positionValue);
                        intent.putExtra("title", dataBeanList.get(i).getTitle());
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
