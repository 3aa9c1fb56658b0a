/*
 * Builds the news home screen. It reads the stored language as English or Hindi, then loads the
 * category list from the matching API when the network is up, or from the cached copy when it is
 * not. The list shows either as tabs over a ViewPager or as a vertical RecyclerView. onViewCreated
 * runs setheader, findView and initView in that order. Both language switches and initView lead to
 * callNetworkWithoutApi or callApi, and their success callbacks rebuild dataBeanList and both
 * adapters, then save the list to Config.
 */
package com.brivaza.news24.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseFragment;
import com.brivaza.news24.extra.BottomNavigationViewHelper;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.api.AllCatagoryApi;
import com.brivaza.news24.transaction.hindiApi.AllCategoryHindiApi;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.MainActivity;
import com.brivaza.news24.ui.activity.SearchActivity;
import com.brivaza.news24.ui.activity.daily_video.ActivityDailyVideo;
import com.brivaza.news24.ui.adapter.CommonTabHomeMainListAdapter;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentDashboard extends BaseFragment implements AllCatagoryApi.OnAllCatagoryApiListener,
        AllCategoryHindiApi.OnallCategoryHindiApiListener,
        CompoundButton.OnCheckedChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private RecyclerView rvHomeCommon;
    private CommonTabHomeMainListAdapter commonTabHomeMainListAdapter;
    private View view;
    /**
     * Set in onCreateView, so getInstace returns the fragment whose view was created most
     * recently, and null until any has been or once that one is destroyed.
     */
    private static FragmentDashboard dashboard;

    public static FragmentDashboard getInstace() {
        return dashboard;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance registered when an older one is destroyed after it.
        if (dashboard == this) {
            dashboard = null;
        }
    }

    /*
     * <-------------------  View and declaration ------------------------------>
     */
    private ImageView imageDrawer, imageSearch, imageVerticalView, imageHorizontalView, imageLiveTV, imageBack;
    /**
     * Its listener, set in findView, stores the chosen language and reloads through
     * callNetworkWithoutApi, so flipping it also works offline from the cache.
     */
    public Switch switchLanguage;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout linearTabShowHide, linearViewPagerShowHide, linearRvShowHide;

    /*
     * <-------------------  Data & class declaration ------------------------------>
     */
    private AllCatagoryApi allCatagoryApi;
    /**
     * Replaced with a fresh list on every load. ViewPagerAdapter reads this field on each call,
     * while CommonTabHomeMainListAdapter is handed the list when it is constructed.
     */
    private List<AllCatagoryModel.DataBeanX> dataBeanList;
    /**
     * Hold the last API result turned back into JSON and that JSON wrapped under a data key; both
     * are overwritten on every successful load.
     */
    String dataFromAPi = "", convertData = "";

    private AllCategoryHindiApi allCategoryHindiApi;

    /**
     * The Bundle stays empty and pos lives only in the field, so a fragment rebuilt by the system
     * from saved state starts with pos 0.
     */
    public static FragmentDashboard newInstance(int pos) {
        Bundle args = new Bundle();
        FragmentDashboard fragment = new FragmentDashboard();
        fragment.pos = pos;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers this instance for getInstace. context and childFragMang are kept for the Hindi
        // cache write and the pager adapter.
        dashboard = this;
        context = getActivity();
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        childFragMang = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // findView must run before initView, because initView and the loads it starts use
        // switchLanguage, tabLayout, viewPager and rvHomeCommon.
        setheader();
        findView();
        initView();
    }

    /* <-------------------- valueInitMethod ------------------------------>*/

    public void setheader() {
        // The BaseFragment header is hidden; the drawer, search and live TV icons come from this
        // fragment's own layout.
        setHeaderVisiblity(false);
    }


    private void findView() {
        rvHomeCommon = view.findViewById(R.id.rvHomeCommon);
        linearTabShowHide = view.findViewById(R.id.linearTabShowHide);
        linearViewPagerShowHide = view.findViewById(R.id.linearViewPagerShowHide);
        linearRvShowHide = view.findViewById(R.id.linearRvShowHide);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.vpThumbUpList);

        imageDrawer = view.findViewById(R.id.imageDrawer);
        imageBack = view.findViewById(R.id.imageBack);
        imageSearch = view.findViewById(R.id.imageSearch);
        imageLiveTV = view.findViewById(R.id.imageLiveTV);
        imageVerticalView = view.findViewById(R.id.imageVerticalView);
        imageHorizontalView = view.findViewById(R.id.imageHorizontalView);


        // Starts in tab mode: the horizontal icon is the one shown, and tapping it switches to the
        // list.
        imageDrawer.setVisibility(View.VISIBLE);
        imageSearch.setVisibility(View.VISIBLE);
        imageLiveTV.setVisibility(View.VISIBLE);
        imageBack.setVisibility(View.GONE);
        imageVerticalView.setVisibility(View.GONE);
        imageHorizontalView.setVisibility(View.VISIBLE);

        // The cast requires the host activity to be an ActivityDashboard; any other host throws
        // ClassCastException on tap.
        imageDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityDashboard) getActivity()).checkDrawer();
            }
        });

        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        imageLiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        switchLanguage = view.findViewById(R.id.switchLanguage);
        bottomNavigationView = view.findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);

        // Home starts uncheckable, so it is not shown as selected; onNavigationItemSelected makes
        // it checkable again when tapped.
        bottomNavigationView.getMenu().getItem(0).setCheckable(false);

        switchLanguage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both branches reload from position 0 through callNetworkWithoutApi, which uses
                // the cached list for the new language when offline.
                if (isChecked) {
                    Config.setLanguage("hindi", getActivity());
                    callNetworkWithoutApi(0);
                } else {
                    Config.setLanguage("english", getActivity());
                    callNetworkWithoutApi(0);
                }
            }
        });

        imageVerticalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vertical icon returns to tab mode: tabs and pager shown, RecyclerView
                // hidden, and the horizontal icon offered instead.
                imageVerticalView.setVisibility(View.GONE);
                imageHorizontalView.setVisibility(View.VISIBLE);
                linearTabShowHide.setVisibility(View.VISIBLE);
                linearViewPagerShowHide.setVisibility(View.VISIBLE);
                linearRvShowHide.setVisibility(View.GONE);

            }
        });

        imageHorizontalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List mode: tabs and pager hidden, RecyclerView shown, and the vertical icon
                // offered to switch back.
                imageVerticalView.setVisibility(View.VISIBLE);
                imageHorizontalView.setVisibility(View.GONE);
                linearTabShowHide.setVisibility(View.GONE);
                linearViewPagerShowHide.setVisibility(View.GONE);
                linearRvShowHide.setVisibility(View.VISIBLE);
            }
        });

        /* visible and gone the layout */
        linearTabShowHide.setVisibility(View.VISIBLE);
        linearViewPagerShowHide.setVisibility(View.VISIBLE);
        linearRvShowHide.setVisibility(View.GONE);

        // Set here so the RecyclerView can lay out whatever adapter the first load attaches.
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvHomeCommon.setLayoutManager(mLayoutManager);
    }

    /*
     * <-------------------- intView ------------------------------>
     */
    String apiType = "english";

    private void initView() {
        ((ActivityDashboard) getActivity()).switchLanguage.setOnCheckedChangeListener(this);

        Log.e("Dash", "findHeader: " + Config.getLanguage(getActivity()));
        // Only "hindi", in any case, checks the switch, and its listener stores "hindi" and loads.
        // An empty or other value leaves it on English, and the load runs here.
        if (!TextUtils.isEmpty(Config.getLanguage(getActivity())) &&
                Config.getLanguage(getActivity()).equalsIgnoreCase("hindi")) {
            switchLanguage.setChecked(true);
        } else {
            callNetworkWithoutApi(pos);
        }
    }

    /* Loads categories from the API when online, otherwise from the cached copy for the current language */
    private void callNetworkWithoutApi(int position) {
        // Online, the load goes to callApi. Offline, the cached list for the stored language is
        // shown only if its data is non-null; otherwise nothing on screen changes.
        if (NetworkConnectionUtil.isNetworkAvailable(getActivity())) {
            this.callApi(position);
        } else {

            // Same rule as initView: only "hindi", in any case, reads the Hindi cache; an empty or
            // any other value reads the English one.
            if (!TextUtils.isEmpty(Config.getLanguage(getActivity())) &&
                    Config.getLanguage(getActivity()).equalsIgnoreCase("hindi")) {
                if (Config.getCategoryHindiArray(getActivity()).getData() != null) {
                    AllCatagoryModel allCatagoryModel = new AllCatagoryModel();
                    allCatagoryModel.setData(Config.getCategoryHindiArray(getActivity()).getData());
                    dataBeanList = new ArrayList<>();
                    dataBeanList.addAll(allCatagoryModel.getData());

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        Log.e("Name", "NAME: " + dataBeanList.get(i).getName());
                        // These tabs do not last: setupWithViewPager below clears the TabLayout
                        // and rebuilds the tabs from the adapter's getPageTitle, which gives the
                        // same names.
                        tabLayout.addTab(tabLayout.newTab().setText(dataBeanList.get(i).getName()));
                    }

                    commonTabHomeMainListAdapter = new CommonTabHomeMainListAdapter(getActivity(), dataBeanList);
                    rvHomeCommon.setAdapter(commonTabHomeMainListAdapter);
                    // The pager adapter is built only after dataBeanList is assigned, because its
                    // getCount and getItem read that field.
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);

                }
            } else {
                if (Config.getCategoryEnglishArray(getActivity()).getData() != null) {
                    AllCatagoryModel allCatagoryModel = new AllCatagoryModel();
                    allCatagoryModel.setData(Config.getCategoryEnglishArray(getActivity()).getData());
                    dataBeanList = new ArrayList<>();
                    dataBeanList.addAll(allCatagoryModel.getData());

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        Log.e("Name", "NAME: " + dataBeanList.get(i).getName());
                        tabLayout.addTab(tabLayout.newTab().setText(dataBeanList.get(i).getName()));
                    }

                    commonTabHomeMainListAdapter = new CommonTabHomeMainListAdapter(getActivity(), dataBeanList);
                    rvHomeCommon.setAdapter(commonTabHomeMainListAdapter);
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);

                }
            }


        }
    }

    public void callApi(int pos) {
        pos = viewPager.getCurrentItem();

        // "english" or, as on the offline path, an empty language picks the English API.
        if (TextUtils.isEmpty(Config.getLanguage(getActivity())) ||
                Config.getLanguage(getActivity()).equalsIgnoreCase("english")) {
            // A new API object is created per call and kept in the field, so the callbacks below
            // dismiss the loading dialog of the latest request.
            allCatagoryApi = new AllCatagoryApi(FragmentDashboard.this);
            allCatagoryApi.connect().showLoadingDialog(getActivity(), false);
        } else {
            allCategoryHindiApi = new AllCategoryHindiApi(FragmentDashboard.this);
            allCategoryHindiApi.connect().showLoadingDialog(getActivity(), false);
        }

    }


    boolean isForceUpdate = true;

    @Override
    public void onAllCatagoryApiSuccess(Object result) {
        // Pages created from now on are marked as English.
        apiType = "english";
        if (getActivity() != null)
            allCatagoryApi.dismissLoadingDialog();
        AllCatagoryModel allCatagoryModel = null;
        // Gson turns the raw result back into JSON, and the array is wrapped under a data key so
        // it parses as AllCatagoryModel. For example, a result of two categories gives "[{…},{…}]"
        // and then "{ \"data\":[{…},{…}]}".
        dataFromAPi = new Gson().toJson(result);

        convertData = "{ \"data\":" + dataFromAPi + "}";

        // Never empty, because the prefix is always present, so this branch always runs.
        if (!TextUtils.isEmpty(convertData)) {
            allCatagoryModel = new Gson().fromJson(convertData, AllCatagoryModel.class);
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(allCatagoryModel.getData());
        }

        for (int i = 0; i < dataBeanList.size(); i++) {
            Log.e("Name", "NAME: " + dataBeanList.get(i).getName());
            tabLayout.addTab(tabLayout.newTab().setText(dataBeanList.get(i).getName()));
        }

        commonTabHomeMainListAdapter = new CommonTabHomeMainListAdapter(getActivity(), dataBeanList);
        rvHomeCommon.setAdapter(commonTabHomeMainListAdapter);
        commonTabHomeMainListAdapter.notifyDataSetChanged();

        // A new pager adapter on each load drops the old pages; setupWithViewPager then rebuilds
        // the tabs from it.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Saved so the offline path in callNetworkWithoutApi can show the English list.
        if (getActivity() != null)
            Config.setCategoryEnglishArray(getActivity(), allCatagoryModel);

    }

    @Override
    public void onAllCatagoryApiFailure(Object response) {
        // Only the toast and the dialog are handled; the list, tabs and adapters from any earlier
        // load stay as they were.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_SHORT).show();
            allCatagoryApi.dismissLoadingDialog();
        }

    }

    @Override
    public void onAllCatagoryApiException(Object error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_SHORT).show();
            allCatagoryApi.dismissLoadingDialog();
        }

    }

    Fragment fragmentCommonTabList;
    FragmentManager childFragMang;
    int pos;

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child FragmentManager from onCreateView, so the page fragments are nested under
        // this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(childFragMang);
        viewPager.setAdapter(adapter);
    }

    /**
     * Makes one page per entry of dataBeanList, read at call time. FragmentStatePagerAdapter
     * creates pages on demand through getItem and may destroy them while keeping their saved state
     * as the user swipes.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("GETPager", "getItem: " + position);
            // Each page gets its category id as a string, its position, that category's nested
            // data and the current apiType.
            return FragmentCommonTabList.newInstance(dataBeanList.get(position).getId() + "",
                    position, dataBeanList.get(position).getData(), apiType);
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dataBeanList.get(position).getName();
        }
    }

    /**
     * The activity captured in onCreateView; the Hindi cache write uses it.
     */
    Context context;

    @Override
    public void onallCategoryHindiApiSuccess(Object result) {
        apiType = "hindi";
        // Any exception from dismissing is swallowed, so the rest of the success handling still
        // runs.
        try {
            allCategoryHindiApi.dismissLoadingDialog();
        } catch (Exception e) {

        }

        AllCatagoryModel allCatagoryModel = null;
        dataFromAPi = new Gson().toJson(result);

        convertData = "{ \"data\":" + dataFromAPi + "}";

        if (!TextUtils.isEmpty(convertData)) {
            allCatagoryModel = new Gson().fromJson(convertData, AllCatagoryModel.class);
            dataBeanList = new ArrayList<>();
            dataBeanList.addAll(allCatagoryModel.getData());
        }

        for (int i = 0; i < dataBeanList.size(); i++) {
            Log.e("Name", "NAME: " + dataBeanList.get(i).getName());
            tabLayout.addTab(tabLayout.newTab().setText(dataBeanList.get(i).getName()));
        }

        commonTabHomeMainListAdapter = new CommonTabHomeMainListAdapter(getActivity(), dataBeanList);
        rvHomeCommon.setAdapter(commonTabHomeMainListAdapter);
        commonTabHomeMainListAdapter.notifyDataSetChanged();

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Saved so the Hindi branch of the offline path has a list to show.
        if (getActivity() != null)
            Config.setCategoryHindiArray(context, allCatagoryModel);
    }

    @Override
    public void onallCategoryHindiApiFailure(Object response) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_SHORT).show();
            allCategoryHindiApi.dismissLoadingDialog();
        }
    }

    @Override
    public void onallCategoryHindiApiException(String error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_SHORT).show();
            allCategoryHindiApi.dismissLoadingDialog();
        }
    }

    public BottomNavigationView bottomNavigationView;

    /**
     * Listener for the activity's switch. Unlike the local switch, it always goes to callApi, so
     * it requests the network and shows the loading dialog even when offline.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Config.setLanguage("hindi", getActivity());
            callApi(0);
        } else {
            Config.setLanguage("english", getActivity());
            callApi(0);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Home replaces the frame container with a new dashboard at position 0, with no back
            // stack entry.
            case R.id.actionHome:
                bottomNavigationView.getMenu().getItem(0).setCheckable(true);
                ((ActivityDashboard) getActivity()).setFragmentWithoutBackStack(R.id.frame_container, FragmentDashboard.newInstance(0));
                break;
            case R.id.actionFavorite:
                ((ActivityDashboard) getActivity()).clearBackStack();

                startActivity(new Intent(getActivity(), ActivityDailyVideo.class));
                break;

        }
        // Returning false leaves the tapped item unselected in the bar.
        return false;
    }


    /* <-------------------- Update Dilaog Visibilty ------------------------------>*/
    public void showUpdateDialog() {
        // Not cancelable, so the dialog closes only through OK.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getActivity().getString(R.string.app_name));
        alert.setMessage(getActivity().getString(R.string.update_message));
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, (dialog, whichButton) -> {
            try {
                // Opens this app's page through a market URI. If no app handles it, the exception
                // is logged and the dialog still closes.
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            dialog.cancel();
        });
        alert.show();
    }

}
