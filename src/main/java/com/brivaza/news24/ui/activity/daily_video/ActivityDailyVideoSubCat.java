/*
 * Shows the videos of a chosen category without any network call, building its list from the
 * DailyVideoModel that ActivityDailyVideo saved through Config. findView reads the "Position" and
 * "title" extras, copies the stored items into dataBeanList and sets the header; initView then
 * binds the list to a DailyVideoSubCatAdapter. Tapping a row opens ActivityDailyVideoPlayer with
 * that row's content URL.
 */
package com.brivaza.news24.ui.activity.daily_video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.ui.adapter.DailyVideoSubCatAdapter;
import com.brivaza.news24.ui.model.DailyVideoModel;

import java.util.ArrayList;

public class ActivityDailyVideoSubCat extends BaseAppCompatActivity {
    private RecyclerView rvVideoList;
    /**
     * Filled once in findView from Config; the adapter and the click handler index into it.
     */
    private ArrayList<DailyVideoModel.DataBean> dataBeanList;
    private DailyVideoSubCatAdapter dailyVideoAdapter;
    private ImageView imageBack;
    String dataFromAPi = "";
    String convertData = "";
    int positionValue;
    private TextView textHeaderName;
    private LinearLayout linearRightLanguage;
    String title;
    private DailyVideoModel dailyVideoModel;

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
        // Both extras come from ActivityDailyVideo's row click; getExtras() is expected to be
        // non-null here.
        positionValue = getIntent().getExtras().getInt("Position");
        title = getIntent().getExtras().getString("title");
        dailyVideoModel = new DailyVideoModel();
        // The stored items are copied into a fresh model and then into a new list, so the adapter
        // gets its own ArrayList.
        dailyVideoModel.setData(Config.getVideoSubCatArray(ActivityDailyVideoSubCat.this).getData());
        dataBeanList = new ArrayList<>();
        dataBeanList.addAll(dailyVideoModel.getData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityDailyVideoSubCat.this, RecyclerView.VERTICAL, false);
        rvVideoList.setLayoutManager(linearLayoutManager);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);
        linearRightLanguage.setVisibility(View.GONE);
        // TextUtils.isEmpty covers a missing title, so null or empty falls back to "Videos".
        if (!TextUtils.isEmpty(title)) {
            textHeaderName.setText(title);
        } else {
            textHeaderName.setText("Videos");
        }


        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        sendListInAdapter();
    }

    private void sendListInAdapter() {

        dailyVideoAdapter = new DailyVideoSubCatAdapter(ActivityDailyVideoSubCat.this, dataBeanList);
        rvVideoList.setAdapter(dailyVideoAdapter);
        dailyVideoAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as an Integer index and only the item at that index is played;
                // this local shadows the positionValue field.
                int positionValue = (Integer) v.getTag();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (positionValue == i) {
                        String videoUrl = dataBeanList.get(i).getContent_url();
                        Intent intent = new Intent(ActivityDailyVideoSubCat.this, ActivityDailyVideoPlayer.class);
                        // ActivityDailyVideoPlayer loads this value into its WebView under the
                        // same "videoUrl" key.
                        intent.putExtra("videoUrl", videoUrl);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
