/*
 * Lets the user pick between two display modes, stored through Config as N and D. The chosen row
 * is highlighted in #3F51B5 and the other is cleared to transparent. Either choice is saved, and
 * then the dashboard is started in a cleared task. The app therefore restarts from
 * ActivityDashboard, and settings is no longer on the back stack.
 */
package com.brivaza.news24.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.sh_prefrence.Config;

public class SettingActivity extends BaseAppCompatActivity {
    private ImageView imageBack;
    private LinearLayout linearWhite, linearBlack;
    private Button buttonWhite, buttonBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        finView();
    }

    private void finView() {
        imageBack = findViewById(R.id.imageBack);
        linearWhite = findViewById(R.id.linearWhite);
        linearBlack = findViewById(R.id.linearBlack);
        buttonBlack = findViewById(R.id.buttonBlack);
        buttonWhite = findViewById(R.id.buttonWhite);

        // Any stored value other than N, including D, highlights the white row. For example, N
        // marks the black row and D marks the white one.
        if (Config.getNightMode(this).equalsIgnoreCase("N")) {
            linearBlack.setBackgroundColor(Color.parseColor("#3F51B5"));
            // #00000000 is fully transparent, so the row loses its highlight.
            linearWhite.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            linearBlack.setBackgroundColor(Color.parseColor("#00000000"));
            linearWhite.setBackgroundColor(Color.parseColor("#3F51B5"));
        }

        buttonBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBlack.setBackgroundColor(Color.parseColor("#3F51B5"));
                linearWhite.setBackgroundColor(Color.parseColor("#00000000"));
                // The mode is written before the dashboard starts, so it is in place when the new
                // screen is created.
                Config.setNightMode("N",SettingActivity.this);
                Intent intent = new Intent(SettingActivity.this, ActivityDashboard.class);
                // CLEAR_TASK works only together with NEW_TASK. Combined, they empty the current
                // task, so pressing back from the dashboard does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent, null);
            }
        });

        buttonWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBlack.setBackgroundColor(Color.parseColor("#00000000"));
                linearWhite.setBackgroundColor(Color.parseColor("#3F51B5"));
                Config.setNightMode("D",SettingActivity.this);
                Intent intent = new Intent(SettingActivity.this, ActivityDashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent, null);
            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
