/*
 * Sets up the live TV entry screen. It initialises the Audience Network SDK, adds a banner ad to
 * its container, shows today's date and plays an animated live icon from the app assets. The live
 * button opens LiveTVFullScreenActivity. The banner is created in onCreate and destroyed in
 * onDestroy, so its whole life stays inside this activity.
 */
package com.brivaza.news24.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.common.util.IOUtils;
import com.brivaza.news24.R;
import com.evvolin.activity.LiveTVFullScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    private final String TAG = ActivityDashboard.class.getSimpleName();
    private ImageView imageBack;
    private TextView textHeaderName;
    private LinearLayout linearRightLanguage;
    private AdView adView51;
    private GifImageView gifImageView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads SDK is initialised before any AdView below is created or loaded.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_main);

        // Banner of the fixed 50 dp height size.
        adView51 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container77);

        // Add the ad view to your activity layout
        adContainer.addView(adView51);

        // Request an ad
        adView51.loadAd();

        Calendar calendar = Calendar.getInstance();
        // Formats the current date in the full style of the device's default locale, the longest
        // standard form.
        String dateString = DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
        TextView textViewDate = findViewById(R.id.text_view_date);
        textViewDate.setText(dateString);

        findView();

        gifImageView1 = findViewById(R.id.livenews);
        // If opening or reading the asset throws, the view gets no bytes and no animation starts;
        // the rest of the screen still loads.
        try {
            InputStream inputStream = getAssets().open("liveicon.gif");
            // GifImageView takes the whole GIF as a byte array, so the asset is read fully into
            // memory before playing.
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView1.setBytes(bytes);
            gifImageView1.startAnimation();
        } catch (IOException ex) {

        }


        Button btn_live = findViewById(R.id.buttonLiveTv);
        btn_live.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, LiveTVFullScreenActivity.class);
            intent.putExtra("channelName","news24"); // channel name
            intent.putExtra("packageName", getPackageName()); // package name of this application
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy, so its resources are released along
        // with the activity.
        adView51.destroy();
        super.onDestroy();
    }

    private void findView() {
        imageBack = findViewById(R.id.imageBack);
        textHeaderName = findViewById(R.id.textHeaderName);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);

        linearRightLanguage.setVisibility(View.GONE);

        textHeaderName.setText(getText(R.string.Live_Tv));

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
