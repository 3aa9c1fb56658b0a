/*
 * Shows one category tab's posts in a vertical RecyclerView with swipe-to-refresh, and pages in
 * more posts from the category API as the user scrolls to the bottom. newInstance stores the tab
 * id, tab index, first posts and language type, and onCreateView restores them after recreation
 * before findView and initView build the list. Online, sendListInAdapter shows dataBeanItemList,
 * caches tab 0 for offline use and installs a scroll listener that calls doApiCall. The
 * CategoryListPaginationApi callbacks then either append the page or roll the counter back through
 * pageNotLoaded. Offline, only tab 0 is shown, from the cached copy held in dataBeanList, with its
 * own click handler.
 */
package com.brivaza.news24.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseFragment;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.transaction.api.CategoryListPaginationApi;
import com.brivaza.news24.ui.activity.ActivityDashboard;
import com.brivaza.news24.ui.activity.ActivityDetailTwo;
import com.brivaza.news24.ui.adapter.CommonTabHomeListAdapter;
import com.brivaza.news24.ui.adapter.CommonTabListAdapter;
import com.brivaza.news24.ui.adapter.CommonTabListHindiAdapter;
import com.brivaza.news24.ui.adapter.CommonTabListOfflineAdapter;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.ui.model.CatagoryItemModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommonTabList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CommonTabListAdapter.OnItemClickListener,
        CommonTabListHindiAdapter.OnItemClickListener, CommonTabListOfflineAdapter.OnItemClickListener,
        CommonTabHomeListAdapter.OnItemClickListener,
        CategoryListPaginationApi.OnCategoryListPaginationApiListener
         {


    private View view;
    Context context;
    private RecyclerView rvCommon;
    SwipeRefreshLayout swipeRefreshLayout;

    private CommonTabListAdapter commonTabListAdapter;
    private CommonTabListHindiAdapter commonTabListHindiAdapter;
    private CommonTabListOfflineAdapter commonTabListOfflineAdapter;
    /**
     * Cached posts shown offline; only initView fills this list and only onItemOfflineClick reads
     * it.
     */
    private List<CatagoryItemModel.DataBean> dataBeanList;
    private CategoryListPaginationApi categoryListPaginationApi;
    /**
     * The last page response as JSON, and the same JSON wrapped as an object under a data key for
     * parsing.
     */
    String dataFromAPi = "";
    String convertData = "";
    /**
     * Category id placed in each page URL.
     */
    private String pageId = "1";
    /**
     * Tab index; tab 0 is the only tab cached for offline use and the only one with an offline
     * list.
     */
    private int pos = 0;
    String apiType = "";
    /**
     * Posts shown online; it starts as the list passed to newInstance and is the list that the
     * online click handlers index into.
     */
    public List<AllCatagoryModel.DataBeanX.DataBean> dataBeanItemList = new ArrayList<AllCatagoryModel.DataBeanX.DataBean>();
    /**
     * Number of the last page asked for; each load increments it first, so the first request is
     * for page 3.
     */
    private int currentPage = 2;
    private boolean isLastPage = false;
    /**
     * Page limit checked in the success callback.
     */
    private int totalPage = 10;
    private boolean isLoading = false;
     int itemCount = 100;
    RecyclerView.LayoutManager layoutManager;


    /**
     * Values are stored in fields, and also in the arguments Bundle, from which a fragment that the
     * system recreates takes them back.
     */
    public static FragmentCommonTabList newInstance(String id, int pos, List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList, String apiType) {

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("pos", pos);
        // The list goes in as a JSON array, which onCreateView wraps under a data key to parse it
        // back.
        args.putString("data", new Gson().toJson(dataBeanList));
        args.putString("apiType", apiType);
        FragmentCommonTabList fragment = new FragmentCommonTabList();
        fragment.pageId = id;
        fragment.pos = pos;
        // The caller's list instance is kept, and later pages are appended into it, so the caller
        // sees them too, unless the fragment comes back from a saved state.
        fragment.dataBeanItemList = dataBeanList;
        fragment.apiType = apiType;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        // Fields are reread from the arguments only on recreation, since a new instance already
        // had them set by newInstance. The array string is wrapped, so [{...}] becomes {
        // "data":[{...}] }, which Gson parses into DataBeanX before its list is taken.
        if (savedInstanceState != null) {
            pageId = getArguments().getString("id");
            pos = getArguments().getInt("pos");
            dataBeanItemList = new Gson().fromJson("{ \"data\":" + getArguments().getString("data") + "}", AllCatagoryModel.DataBeanX.class).getData();
            apiType = getArguments().getString("apiType");
        }
        context = getActivity();
        // findView must run first because initView uses rvCommon and swipeRefreshLayout. initView
        // runs here and again from the runnable that findView posts.
        findView();
        initView();
        return view;
    }

    /**
     * Shows the header with the menu icon and the app name, and hides the back arrow.
     */
    public void setheader() {
        setHeaderVisiblity(true);
        setHeaderBackArrow(false, R.mipmap.back_icon);
        setHeaderMenuImage(true, R.mipmap.nav_icon);
        setHederText(true, getString(R.string.app_name));
    }


    private void findView() {
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        rvCommon = view.findViewById(R.id.rvCommon);
        // A vertical, non-reversed list, which the scroll listener's bottom check relies on.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCommon.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.black,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Posted so that setRefreshing(true) runs once the view is attached. The spinner is hidden
        // again whenever an adapter is set, and offline.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // After the spinner is shown, initView runs a second time, so the adapter is built
                // once in onCreateView and again after attach.
                swipeRefreshLayout.setRefreshing(true);
                initView();

            }
        });
    }

    private void initView() {
        // Online, all work goes through callApi. Offline, the spinner stops and only tab 0 falls
        // back to the list that sendListInAdapter cached.
        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
            callApi();

        } else {
            swipeRefreshLayout.setRefreshing(false);

            if (pos == 0) {
                if (getActivity() != null) {
                    // A stored language of hindi, in any letter case, picks the Hindi cache; an
                    // empty or different value picks the English one.
                    if (!TextUtils.isEmpty(Config.getLanguage(getActivity()))
                            && Config.getLanguage(getActivity()).equalsIgnoreCase("hindi")) {
                        // When nothing has been cached, the list and the adapter stay as they were
                        // and no message is shown.
                        if (Config.getCategoryViewPagerHindiArray(getActivity()).getData() != null) {
                            CatagoryItemModel catagoryItemModel = new CatagoryItemModel();
                            catagoryItemModel.setData(Config.getCategoryViewPagerHindiArray(getActivity()).getData());
                            dataBeanList = new ArrayList<CatagoryItemModel.DataBean>();
                            dataBeanList.addAll(catagoryItemModel.getData());
                            sendListInAdapterOffline();
                        }
                    } else {
                        if (Config.getCategoryViewPagerEnglishArray(getActivity()).getData() != null) {
                            CatagoryItemModel catagoryItemModel = new CatagoryItemModel();
                            catagoryItemModel.setData(Config.getCategoryViewPagerEnglishArray(getActivity()).getData());
                            dataBeanList = new ArrayList<CatagoryItemModel.DataBean>();
                            dataBeanList.addAll(catagoryItemModel.getData());
                            sendListInAdapterOffline();
                        }
                    }
                }
            } else {
                // Tabs other than the first keep no offline copy, so they show only this message.
                Toast.makeText(context, "No Record found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void sendListInAdapterOffline() {
               if (dataBeanList != null) {
            // The adapter receives a copy of dataBeanList, so later changes to the field's list do
            // not reach it.
            commonTabListOfflineAdapter = new CommonTabListOfflineAdapter(getActivity(), new ArrayList<AllCatagoryModel.DataBeanX.DataBean>(dataBeanList), this);
            rvCommon.setAdapter(commonTabListOfflineAdapter);
            swipeRefreshLayout.setRefreshing(false);
         }
    }


    /**
     * Creates a fresh CategoryListPaginationApi and then shows the list already held. No request
     * is sent here; later pages come only through doApiCall.
     */
    private void callApi() {

        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
            categoryListPaginationApi = new CategoryListPaginationApi(this);
            if (apiType == "english") {
                sendListInAdapter(apiType);

            } else {
                sendListInAdapter(apiType);

            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_issue), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each call builds a new adapter over the same dataBeanItemList instance, so a refresh redraws
     * the posts already held.
     */
    private void sendListInAdapter(final String apiType) {
         if (dataBeanItemList != null) {
            commonTabListAdapter = new CommonTabListAdapter(getActivity(), dataBeanItemList, this);
            rvCommon.setAdapter(commonTabListAdapter);
            swipeRefreshLayout.setRefreshing(false);
            // The first tab's posts are kept for offline use, under the current language.
            if (pos == 0) {
                // The list makes a round trip through JSON, wrapped under a data key, to turn it
                // into the CatagoryItemModel form that Config stores.
                CatagoryItemModel firstTab = new Gson().fromJson("{ \"data\":" + new Gson().toJson(dataBeanItemList) + "}", CatagoryItemModel.class);
                // Only the exact value english goes to the English cache; any other apiType, null
                // included, goes to the Hindi cache.
                if ("english".equals(apiType)) {
                    Config.setCategoryViewPagerEnglishArray(context, firstTab);
                } else {
                    Config.setCategoryViewPagerHindiArray(context, firstTab);
                }
            }

            Log.e("CURRENTPAGE0","loadMoreItems: ");

            // setOnScrollListener replaces the listener from an earlier call, so refreshes do not
            // stack listeners.
            rvCommon.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    Log.e("CURRENTPAGE1","loadMoreItems: ");

                    // isLoading allows one page request at a time. It is set before the call and
                    // cleared when the answer arrives. A scroll event that leaves the list at its
                    // end starts the next page while no request is in flight, until the last page.
                    if (!isLoading && !isLastPage && !recyclerView.canScrollVertically(1)) {

                        currentPage = currentPage + 1;
                        isLoading = true;
                        // The loading row added here is removed when the answer arrives, or at
                        // once offline.
                        commonTabListAdapter.addLoading();

                        doApiCall(currentPage, apiType);

                        Log.e("CURRENTPAGE","loadMoreItems: " + currentPage);
                    }
                }
            });
        }
     }

    /**
     * Builds a path relative to the API base. For pageId 7 and page 3 it is category/7/3?SITE_ID=1
     * when apiType is exactly english, and category/7/3?SITE_ID=2 for any other value.
     */
    private void doApiCall(int page, String apiType) {


        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
            String url = "";
            if ("english".equals(apiType)) {

                url = "category/" + pageId + "/" + page + "?SITE_ID=1";

            } else {
                url = "category/" + pageId + "/" + page + "?SITE_ID=2";

            }
            // A new api object for each request, with this fragment as the listener for the
            // result.
            categoryListPaginationApi = new CategoryListPaginationApi(this);
            categoryListPaginationApi.connect(url, apiType);
        } else {
            pageNotLoaded();
        }
    }

    /**
     * The loading row goes and the page is asked for again on the next scroll to the end.
     */
    private void pageNotLoaded() {
        commonTabListAdapter.removeLoading();
        // Stepping currentPage back makes the retry request the same page number, and clearing
        // isLoading lets the next scroll to the end start it.
        currentPage = currentPage - 1;
        isLoading = false;
    }


    /**
     * Does the list part of sendListInAdapter with the Hindi adapter, without caching or paging; a
     * null list leaves the view unchanged.
     */
    private void sendListInHindiAdapter() {
        if (dataBeanItemList != null) {
            commonTabListHindiAdapter = new CommonTabListHindiAdapter(getActivity(), dataBeanItemList, this);
            rvCommon.setAdapter(commonTabListHindiAdapter);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Rebuilds from the data already held. currentPage and isLastPage keep their values, so
        // paging continues where it stopped.
        initView();
    }

    @Override
    public void onItemForHomeClick(int position, View view, int pos) {
     // Either body view opens ActivityDetailTwo with the title, the content as detailWebView, the
     // id as a string and the slug. Either share icon shares the slug, but only while online. The
     // loop matches position against each index, so a position outside the list, such as -1, does
     // nothing.
     switch (view.getId()) {
            case R.id.linearForSmall:
            case R.id.linearForBig:
                for (int i = 0; i < dataBeanItemList.size(); i++) {
                    if (position == i) {
                        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String title = dataBeanItemList.get(i).getTitle();
                            String deiscription = dataBeanItemList.get(i).getContent();
                            String ids = String.valueOf(dataBeanItemList.get(i).getId());
                            String shareText = dataBeanItemList.get(i).getSlug();

                            Intent i1 = new Intent(getActivity(), ActivityDetailTwo.class);
                            i1.putExtra("title", title);
                             i1.putExtra("detailWebView", deiscription);
                            i1.putExtra("postId", ids);
                            i1.putExtra("shareForSlug", shareText);
                            getActivity().startActivity(i1);

                        } else {

                            String title = dataBeanItemList.get(i).getTitle();
                            String deiscription = dataBeanItemList.get(i).getContent();
                            String ids = String.valueOf(dataBeanItemList.get(i).getId());
                            String shareText = dataBeanItemList.get(i).getSlug();

                            Intent i1 = new Intent(getActivity(), ActivityDetailTwo.class);
                            i1.putExtra("title", title);
                            i1.putExtra("detailWebView", deiscription);
                            i1.putExtra("postId", ids);
                            i1.putExtra("shareForSlug", shareText);
                            getActivity().startActivity(i1);
                        }
                     }
                }
                break;
            case R.id.imageForShareSmall:
            case R.id.imageForShare:
                for (int i = 0; i < dataBeanItemList.size(); i++) {
                    if (position == i) {
                        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String shareText = dataBeanItemList.get(i).getSlug();
                            share(shareText);
                        }

                    }
                }

                   break;
        }
     }

    @Override
    public void onItemClick(int position, View view) {
    // Handles rows from CommonTabListAdapter in the same way, told apart by linearLayout and
    // imageView33. It reads dataBeanItemList, the list the online adapter shows.
    switch (view.getId()) {
            case R.id.linearLayout:
                for (int i = 0; i < dataBeanItemList.size(); i++) {
                    if (position == i) {
                        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String title = dataBeanItemList.get(i).getTitle();
                            String deiscription = dataBeanItemList.get(i).getContent();
                            String ids = String.valueOf(dataBeanItemList.get(i).getId());
                            String shareText = dataBeanItemList.get(i).getSlug();

                            Intent i1 = new Intent(getActivity(), ActivityDetailTwo.class);
                            i1.putExtra("title", title);
                            i1.putExtra("detailWebView", deiscription);
                            i1.putExtra("postId", ids);
                            i1.putExtra("shareForSlug", shareText);
                            getActivity().startActivity(i1);

                        } else {
                            String title = dataBeanItemList.get(i).getTitle();
                            String deiscription = dataBeanItemList.get(i).getContent();
                            String ids = String.valueOf(dataBeanItemList.get(i).getId());
                            String shareText = dataBeanItemList.get(i).getSlug();

                            Intent i1 = new Intent(getActivity(), ActivityDetailTwo.class);
                            i1.putExtra("title", title);
                            i1.putExtra("detailWebView", deiscription);
                            i1.putExtra("postId", ids);
                            i1.putExtra("shareForSlug", shareText);
                            getActivity().startActivity(i1);
                        }
                     }
                }
                break;
            case R.id.imageView33:
                for (int i = 0; i < dataBeanItemList.size(); i++) {
                    if (position == i) {
                        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String shareText = dataBeanItemList.get(i).getSlug();
                            share(shareText);
                        }

                    }
                }
                break;
        }

       }


    public void share(String shareText)


    {
        // Opens the system chooser titled Share via, with a fixed subject and the post's slug as
        // the shared text.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
         share.putExtra(Intent.EXTRA_SUBJECT, "dailyreports.example gives latest news from India and the world.");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(share, "Share via"));


    }


    @Override
    public void onItemOfflineClick(int position, View view) {
        // Offline rows index into dataBeanList, the cached copy, rather than dataBeanItemList. A
        // share tap does something only if the network has come back.
        switch (view.getId()) {
            case R.id.linearLayout:
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (position == i) {
                        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String title = dataBeanList.get(i).getTitle();
                            String deiscription = dataBeanList.get(i).getContent();
                            String ids = String.valueOf(dataBeanList.get(i).getId());
                            String shareText = dataBeanList.get(i).getSlug();

                            Intent i1 = new Intent(getActivity(), ActivityDetailTwo.class);
                            i1.putExtra("title", title);
                            i1.putExtra("detailWebView", deiscription);
                            i1.putExtra("postId", ids);
                            i1.putExtra("shareForSlug", shareText);
                            getActivity().startActivity(i1);

                        } else {

                            String title = dataBeanList.get(i).getTitle();
                            String deiscription = dataBeanList.get(i).getContent();
                            String ids = String.valueOf(dataBeanList.get(i).getId());
                            String shareText = dataBeanList.get(i).getSlug();

                            Intent i1 = new Intent(getActivity(), ActivityDetailTwo.class);
                            i1.putExtra("title", title);
                            i1.putExtra("detailWebView", deiscription);
                            i1.putExtra("postId", ids);
                            i1.putExtra("shareForSlug", shareText);
                            getActivity().startActivity(i1);
                        }
                    }
                }
                break;
            case R.id.imageView33:

                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (position == i) {
                        if (NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String shareText = dataBeanList.get(i).getSlug();
                            share(shareText);
                        }

                    }
                }
                break;
        }
    }

    @Override
    public void onCategoryListPaginationApiSuccess(Object response) {

        // The response object is serialized back to JSON and wrapped under a data key, so [{...}]
        // becomes { "data":[{...}] }. It is then parsed as DataBeanX so that its list can be
        // appended with addItems.
        dataFromAPi = new Gson().toJson(response);
        convertData = "{ \"data\":" + dataFromAPi + "}";
        Log.e("Thubs", "onCategoryListPaginationApiSuccess: " + response.toString());
        // Once doApiCall has run, currentPage is at least 3. The loading row is therefore removed
        // before the new items are added, so those items follow the last post rather than the
        // spinner.
        if (currentPage != 2) {
            commonTabListAdapter.removeLoading();
            swipeRefreshLayout.setRefreshing(false);
        }
        if (!TextUtils.isEmpty(convertData)) {
            AllCatagoryModel.DataBeanX itemModel = new Gson().fromJson(convertData, AllCatagoryModel.DataBeanX.class);
            commonTabListAdapter.addItems(itemModel.getData());
        }


        // With totalPage at 10, paging stops after page 11 arrives, because currentPage 11 exceeds
        // 10.
        if(currentPage > totalPage)
        {
            isLastPage = true;
        }

        // Cleared last, so a new request can start only after this page's items are in the
        // adapter.
        isLoading = false;

    }

    @Override
    public void onCategoryListPaginationApiFailure(Object response) {
        // Rolls the page back so the same page is retried later. The toast goes through the host
        // activity, which must be an ActivityDashboard for the cast to succeed.
        pageNotLoaded();
        if (getActivity() != null)
            ((ActivityDashboard) getActivity()).displayShortToast(getString(R.string.record_not_found));

    }

    @Override
    public void onCategoryListPaginationApiException(String error) {
        // Handled like a failure; the error text itself is not shown.
        pageNotLoaded();
        if (getActivity() != null)
            ((ActivityDashboard) getActivity()).displayShortToast(getString(R.string.record_not_found));

    }

}
