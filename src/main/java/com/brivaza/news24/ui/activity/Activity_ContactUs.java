/*
 * Shows the contact-us layout under the shared header. The title is set from the contact_us string
 * resource, and the back image calls onBackPressed.
 */
package com.brivaza.news24.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;

public class Activity_ContactUs extends BaseAppCompatActivity {
    private ImageView imageBack;
    private TextView textHeaderName;
    private LinearLayout linearRightLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findView();
    }

    private void findView() {
        imageBack = findViewById(R.id.imageBack);
        textHeaderName = findViewById(R.id.textHeaderName);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);

        // This page has no language choice, so the header's switch is set to GONE and leaves no
        // empty space.
        linearRightLanguage.setVisibility(View.GONE);

        textHeaderName.setText(getText(R.string.contact_us));

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
