/*
 * Backs a paginated list of posts with two view types: normal post rows and one loading row at the
 * end. While the next page is fetched, the caller adds an empty placeholder post with addLoading.
 * It then removes the placeholder with removeLoading and appends the page with addItems.
 * getItemViewType maps the last position to the loading layout only while isLoaderVisible is set.
 * Binding is delegated to each holder's onBind, and taps on a row or its share button go to the
 * OnItemClickListener with the adapter position and the tapped view.
 */
package com.brivaza.news24.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.R;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.utils.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommonTabListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    View view;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * True while the last element of dataBeanList is the placeholder added by addLoading rather
     * than a real post.
     */
    private boolean isLoaderVisible = false;
    /**
     * Shared by reference with the caller; addItems, addLoading, removeLoading and clear all
     * change this same list.
     */
    private List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList;


    public CommonTabListAdapter(Context context, List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType: VIEW_TYPE_NORMAL inflates item_post_two and
        // VIEW_TYPE_LOADING inflates item_loading.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new MyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_post_two, parent, false));
            case VIEW_TYPE_LOADING:
                return new ProgressHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default:
                return null;
        }
    }

    /**
     * Holder for the loading row. It has no views to fill or reset, so clear is empty.
     */
    public class ProgressHolder extends BaseViewHolder {
        ProgressHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void clear() {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 posts, addLoading makes the size 11 and sets the flag, so position 10
        // returns VIEW_TYPE_LOADING and positions 0 to 9 return VIEW_TYPE_NORMAL. With the flag
        // off every position is normal, including an empty placeholder, which then binds as a row
        // of Loading texts.
        return isLoaderVisible ? (position == (dataBeanList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL) : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder type fills itself; MyViewHolder reads dataBeanList at the given position.
        holder.onBind(position);
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Appends the page and redraws the whole list. Call removeLoading first, because an existing
     * placeholder would otherwise stay at its index among the new posts.
     */
    public void addItems(List<AllCatagoryModel.DataBeanX.DataBean> postItems) {
        dataBeanList.addAll(postItems);
        notifyDataSetChanged();
    }

    /**
     * Adds an empty DataBean as the last element so the list gains one position for the spinner.
     * Only that insertion is notified, so existing rows are not rebound.
     */
    public void addLoading() {
        isLoaderVisible = true;
        dataBeanList.add(new AllCatagoryModel.DataBeanX.DataBean());
        notifyItemInserted(dataBeanList.size() - 1);
    }

    /**
     * Clears the flag, then removes the last element whatever it is, so this must follow
     * addLoading. On an empty list getItem(-1) throws, and the null check skips removal if that
     * element is null.
     */
    public void removeLoading() {
        Log.e("remove loading", "removeLoading: 1" );
        isLoaderVisible = false;
        int position = dataBeanList.size() - 1;
        AllCatagoryModel.DataBeanX.DataBean item = getItem(position);
        if (item != null) {
            dataBeanList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the shared list in place, so the caller's reference sees it empty too.
     */
    public void clear() {
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    AllCatagoryModel.DataBeanX.DataBean getItem(int position) {
        return dataBeanList.get(position);
    }

    public class MyViewHolder extends BaseViewHolder {
        private LinearLayout linearLayout;
        private TextView textViewItemDate;
        private TextView textViewTitle;
        private TextView textViewContent;
        private ImageView imageViewImage;
        private ImageButton imageButton;

        /**
         * Listeners are attached once per holder and read getAdapterPosition at tap time, so they
         * stay correct after the holder is reused for another post.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            textViewItemDate = itemView.findViewById(R.id.textViewItemDate);
            textViewTitle = itemView.findViewById(R.id.textViewItemTitle);
            textViewContent = itemView.findViewById(R.id.textViewItemContent);
            imageViewImage = itemView.findViewById(R.id.imageViewImage);
            imageButton = itemView.findViewById(R.id.imageView33);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition(), v);
                    }
                }
            });
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition(), view);
                    }
                }
            });
        }

        /**
         * Each text falls back to Loading when its value is null or empty, and the thumbnail falls
         * back to the placeholder mipmap. An empty DataBean therefore renders as a full row of
         * fallbacks.
         */
        @Override
        public void onBind(int position) {

            if (!TextUtils.isEmpty(dataBeanList.get(position).getPublished_date())) {
                textViewItemDate.setText(dataBeanList.get(position).getPublished_date());
            } else {
                textViewItemDate.setText("Loading");
            }
            if (!TextUtils.isEmpty(dataBeanList.get(position).getTitle())) {
                textViewTitle.setText(dataBeanList.get(position).getTitle());
            } else {
                textViewTitle.setText("Loading");
            }
            if (!TextUtils.isEmpty(dataBeanList.get(position).getDescription())) {
                textViewContent.setText(dataBeanList.get(position).getDescription());
            } else {
                textViewContent.setText("Loading");
            }

            if (!TextUtils.isEmpty(dataBeanList.get(position).getThumbnail())) {
                // skipMemoryCache bypasses Picasso's memory cache for thumbnails; the placeholder
                // shows during the load and on failure.
                Picasso.with(context).load(dataBeanList.get(position).getThumbnail()).skipMemoryCache().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(imageViewImage);
            } else {
                Picasso.with(context).load(R.mipmap.placeholder).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(imageViewImage);
            }
        }

        /**
         * Nothing is reset here, because onBind overwrites every text and the image on each bind.
         */
        @Override
        protected void clear() {

        }
    }


    /**
     * The View argument is the tapped row or share button, so an implementation can tell them
     * apart by id.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
