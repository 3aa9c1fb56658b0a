/*
 * Shows a splash screen with a GIF animation and a Hindi/English switch, then opens
 * ActivityDashboard after three seconds and finishes itself. onCreate wires the update button,
 * sets a bold asset font on three labels, syncs the switch with the language stored through
 * Config, posts the delayed launch and finally loads the GIF. The activity is its own switch
 * listener, so each toggle writes "hindi" or "english" to Config before the dashboard reads it.
 */
package com.brivaza.news24.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.common.util.IOUtils;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.sh_prefrence.Config;

import java.io.IOException;
import java.io.InputStream;

public class SplashMainactivity extends BaseAppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    private TextView textEnglish, texthindi;
    private Switch switchLanguage;
    private GifImageView gifImageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_mans);

        Button btn_update = findViewById(R.id.update);
        btn_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the app's store page in whatever app handles the ACTION_VIEW link.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.newsapp&hl=en&gl=US"));
                startActivity(i);
            }
        });

        // Loading Font Face
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Bold.ttf");
        TextView hindiLabel = findViewById(R.id.Hindi12);
        hindiLabel.setTypeface(tf);
        TextView englishLabel = findViewById(R.id.english12);
        englishLabel.setTypeface(tf);
        TextView appNameLabel = findViewById(R.id.texthindi1);
        appNameLabel.setTypeface(tf);

        iniViews();

        // The dashboard opens by itself after a short look at the splash, in the language stored
        // by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashMainactivity.this, ActivityDashboard.class));
                // Finishing the splash keeps it out of the back stack, so Back from the dashboard
                // does not return here.
                finish();
            }
        }, 3000);

        gifImageView = findViewById(R.id.gifImageView);

        InputStream stream = null;
        try {
            stream = getAssets().open("tech.gif");
            byte[] bytes = IOUtils.toByteArray(stream);
            stream.close();
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
            return;
        }
    }

    private void iniViews() {
        switchLanguage = findViewById(R.id.switchLanguage);

        // The listener goes on before the stored value is applied, so setChecked(true) below also
        // calls onCheckedChanged, which stores "hindi" again.
        switchLanguage.setOnCheckedChangeListener(this);

        Log.e("Dash", "findHeader: " + Config.getLanguage(SplashMainactivity.this));
        // Only a stored "hindi", in any letter case, turns the switch on; a null, empty or other
        // value is replaced by "english".
        if (!TextUtils.isEmpty(Config.getLanguage(SplashMainactivity.this)) && Config.getLanguage(SplashMainactivity.this).equalsIgnoreCase("hindi")) {
            switchLanguage.setChecked(true);
        } else {
            Config.setLanguage("english", SplashMainactivity.this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Config.setLanguage("hindi", SplashMainactivity.this);
        } else {
            Config.setLanguage("english", SplashMainactivity.this);
        }
    }


}
