/*
 * Asks a subclass to load the next page once the list is scrolled to its end, unless it reports a
 * load in progress or the last page reached.
 */
package com.brivaza.news24.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends  RecyclerView.OnScrollListener {

    public static final int PAGE_START = 2;
    private static final int PAGE_SIZE = 10;
    private LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {

            // Fires when the last item is on screen: 4 visible items from position 6 give 10 >= 10
            // total. Lists shorter than 10 items never trigger it.
            if (((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems();

            }
        }

    }


    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    protected abstract void loadMoreItems();

}
