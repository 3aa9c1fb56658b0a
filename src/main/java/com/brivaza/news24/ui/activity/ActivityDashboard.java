/*
 * Runs the app's main screen: it loads a banner ad, applies the stored night-mode setting, binds
 * the header and drawer views, and puts FragmentDashboard into the frame container. Fragments
 * shown inside can call the public set* methods to show or hide parts of the shared header. Drawer
 * items are routed through this activity's onClick. Each time the activity resumes, a Play Store
 * version check runs and reports back through onGetResponse, which opens an update dialog when it
 * gets true. findHeader must run before any set* call, because it assigns every view those methods
 * touch.
 */
package com.brivaza.news24.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseAppCompatActivity;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.ui.fragment.FragmentDashboard;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.utils.GooglePlayStoreAppVersionNameLoader;
import com.brivaza.news24.utils.WSCallerVersionListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityDashboard extends BaseAppCompatActivity implements View.OnClickListener, WSCallerVersionListener {

    LinearLayout fabLayout1, fabLayout2, fabLayout3;
    FloatingActionButton fab, fab1, fab2, fab3;
    View fabBGLayout;
    boolean isFABOpen = false;
    private LinearLayout linearAboutUs, linearContactus, linearRecent, linearSetting, linearRightLanguage, linearfacebook, lineartwitter, linearyoutube, lineargoogle;
    private ImageView imageDrawer, imageBack, imageSearch;
    private RelativeLayout header_layout, sidemenu_mainlay;
    public DrawerLayout drawer;
    public BottomNavigationView bottomNavigationView;
    public Switch switchLanguage;
    private TextView textHeaderName;
    private final String TAG = ActivityDashboard.class.getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;
    private List<AllCatagoryModel.DataBeanX> dataBeanList = new ArrayList<>();
    private NavigationView nav_view;

    private com.facebook.ads.AdView adView21, adViewG;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Audience Network SDK is initialized before the banner AdView below is created and
        // loaded.
        AudienceNetworkAds.initialize(this);

        // The layout must be set before findViewById can find banner_container for the banner.
        setContentView(R.layout.acticity_dashboard);

        ////FACEBookBannerADD
        adView21 = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView21);
        // Request an ad
        adView21.loadAd();


        // The stored setting is a string: "N" in any case selects MODE_NIGHT_YES and any other
        // value selects MODE_NIGHT_NO, applied as the app-wide default.
        if (Config.getNightMode(ActivityDashboard.this).equalsIgnoreCase("N")) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }


        // findHeader assigns header_layout, so it must come before setVisiblityHeader below.
        findHeader();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The header starts visible; fragments can hide it later through
        // setVisiblityHeader(false).
        setVisiblityHeader(true);


    }


    /**
     * Binds the header and drawer views to fields, installs FragmentDashboard.newInstance(0) into
     * frame_container through the base class helper, then registers the drawer items.
     */
    private void findHeader() {
        linearSetting = findViewById(R.id.linearSetting);
        linearRecent = findViewById(R.id.linearRecent);
        linearAboutUs = findViewById(R.id.linearAboutUs);
        linearContactus = findViewById(R.id.linearContactus);
        linearfacebook = findViewById(R.id.linearfacebook);
        lineargoogle = findViewById(R.id.linearGoogle);
        lineartwitter = findViewById(R.id.lineartwitter);
        linearyoutube = findViewById(R.id.linearYoutube);
        header_layout = findViewById(R.id.header_main);
        imageDrawer = findViewById(R.id.imageDrawer);
        imageBack = findViewById(R.id.imageBack);
        imageSearch = findViewById(R.id.imageSearch);
        textHeaderName = findViewById(R.id.textHeaderName);
        linearRightLanguage = findViewById(R.id.linearRightLanguage);
        switchLanguage = findViewById(R.id.switchLanguage);
        drawer = findViewById(R.id.drawer_layout);
        nav_view = findViewById(R.id.nav_view);

        setFragmentWithoutBackStack(R.id.frame_container, FragmentDashboard.newInstance(0));

        // All eight drawer items share this activity's onClick, which dispatches on the view id.
        linearAboutUs.setOnClickListener(this);
        linearRecent.setOnClickListener(this);
        linearContactus.setOnClickListener(this);
        linearSetting.setOnClickListener(this);
        linearfacebook.setOnClickListener(this);
        linearyoutube.setOnClickListener(this);
        lineartwitter.setOnClickListener(this);
        lineargoogle.setOnClickListener(this);


    }

    /**
     * A resId of 0 changes only visibility and keeps the current image and click listener. For
     * example, setHeaderMenu(true, 0) shows the icon without wiring the drawer toggle, so the
     * toggle exists only after a call with a non-zero resId.
     */
    public void setHeaderMenu(boolean isShow, int resId) {

        if (isShow) {
            imageDrawer.setVisibility(View.VISIBLE);
            if (resId != 0) {
                imageDrawer.setImageResource(resId);
                imageDrawer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkDrawer();
                    }
                });
            }
        } else {
            imageDrawer.setVisibility(View.GONE);
        }
    }

    public void setVisiblityHeader(boolean isShow) {
        if (isShow) {
            header_layout.setVisibility(View.VISIBLE);
        } else {
            header_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as setHeaderMenu: a non-zero resId sets both the icon and the click
     * handler, while 0 only changes visibility.
     */
    public void setHeaderBack(boolean isShow, int resId) {

        if (isShow) {
            imageBack.setVisibility(View.VISIBLE);
            if (resId != 0) {
                imageBack.setImageResource(resId);
                imageBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getCurrentFocus is null when no view holds focus, and then the keyboard
                        // step is skipped.
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The soft keyboard is hidden before going back, so it does not stay
                            // open over the previous screen.
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        onBackPressed();
                    }
                });
            }
        } else {
            imageBack.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same show, hide and resId rule as setHeaderBack.
     */
    public void setSearchButton(boolean isShow, int resId) {

        if (isShow) {
            imageSearch.setVisibility(View.VISIBLE);
            if (resId != 0) {
                imageSearch.setImageResource(resId);
                imageSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        onBackPressed();
                    }
                });
            }
        } else {
            imageSearch.setVisibility(View.GONE);
        }
    }

    /**
     * The text is set only when shown; hiding leaves the previous text in place for the next show.
     */
    public void setHeaderTextView(boolean isShow, String name) {
        if (isShow) {
            textHeaderName.setVisibility(View.VISIBLE);
            textHeaderName.setText(name);
        } else {
            textHeaderName.setVisibility(View.GONE);
        }
    }


    public void setRightLanguageForApp(boolean isShow) {
        if (isShow) {
            linearRightLanguage.setVisibility(View.VISIBLE);
        } else {
            linearRightLanguage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public static void enableOrdisableClick(boolean flag) {

    }


    /**
     * Toggles nav_view open or shut. Drawer items call it first, so the drawer that was open when
     * the item was tapped closes before the next screen starts.
     */
    public void checkDrawer() {
        if (drawer.isDrawerOpen(nav_view)) {
            drawer.closeDrawer(nav_view);
        } else {
            drawer.openDrawer(nav_view);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not matched by any case fall through with no action.
        switch (v.getId()) {

            case R.id.linearAboutUs:
                checkDrawer();
                Intent aboutus = new Intent(this, Activity_AboutUs.class);
                startActivity(aboutus);
                break;

            case R.id.linearContactus:
                checkDrawer();

                Intent intent = new Intent(this, Activity_ContactUs.class);
                startActivity(intent);
                break;


            case R.id.linearRecent:
                checkDrawer();
                startActivity(new Intent(this, ActivityRecent.class));
                break;

            case R.id.linearSetting:
                checkDrawer();
                startActivity(new Intent(this, SettingActivity.class));
                break;

            // Outside links go to whichever installed app handles ACTION_VIEW for the URI.
            case R.id.linearGoogle:
                checkDrawer();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+ExampleChannel/")));
                break;

            case R.id.linearYoutube:
                checkDrawer();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
                break;


            case R.id.linearfacebook:
                checkDrawer();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplechannel/")));
                break;

            case R.id.lineartwitter:
                checkDrawer();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplechannel?ref_src=twsrc%5Egoogle%7Ctwcamp%5Eserp%7Ctwgr%5Eauthor")));
                break;
        }
    }


    /**
     * Public with a single View parameter, the signature a layout's android:onClick needs. It
     * sends the store listing link as both subject and text through a chooser.
     */
    public void Clicked(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=com.brivaza.news24&hl=en_IN");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.brivaza.news24&hl=en_IN");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, and it does so at
        // once rather than on a later frame.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * onPostResume runs on every return to the foreground, so each resume starts a new loader and
     * a new version check.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        // This activity is passed for both arguments; as a WSCallerVersionListener, it receives
        // the result in onGetResponse.
        GooglePlayStoreAppVersionNameLoader version = new GooglePlayStoreAppVersionNameLoader(this, this);
        version.execute();

    }

    @Override
    public void onGetResponse(boolean result) {
        Log.e("ResultAPPMAIN", String.valueOf(result));
        // Only true opens the dialog; false is just logged.
        if (result) {
            showUpdateDialog();
        }

    }

    public void showUpdateDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Update Available");
        alertDialogBuilder.setMessage(getString(R.string.update_message));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(R.string.ok,
                (dialog, id) -> {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

                    dialog.cancel();
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();


    }


}
