/*
 * Shows a single, non-paginated list of posts using the same item_post_two row as
 * CommonTabListAdapter. Date, title, description and thumbnail are bound directly in
 * onBindViewHolder. Missing texts fall back to Loading and missing thumbnails to the placeholder
 * image. Taps on a row or its share button go to the OnItemClickListener with the adapter position
 * and the tapped view.
 */
package com.brivaza.news24.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommonTabListHindiAdapter extends RecyclerView.Adapter<CommonTabListHindiAdapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    View view;
    /**
     * Held by reference and read on every bind. getItemCount has no null guard here, so the list
     * passed in must not be null.
     */
    private List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList;


    public CommonTabListHindiAdapter(Context context, List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every position uses this layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_two, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Stores the bound position as the row's tag. It is refreshed on each bind, so a reused
        // row carries its current index.
        holder.linearLayout.setTag(position);
        // Each field that is null or empty shows Loading, so a reused row never keeps the previous
        // post's text.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getPublished_date())) {
            holder.textViewItemDate.setText(dataBeanList.get(position).getPublished_date());
        } else {
            holder.textViewItemDate.setText("Loading");
        }
        if (!TextUtils.isEmpty(dataBeanList.get(position).getTitle())) {
            holder.textViewTitle.setText(dataBeanList.get(position).getTitle());
        } else {
            holder.textViewTitle.setText("Loading");
        }
        if (!TextUtils.isEmpty(dataBeanList.get(position).getDescription())) {
            holder.textViewContent.setText(dataBeanList.get(position).getDescription());
        } else {
            holder.textViewContent.setText("Loading");
        }

        if (!TextUtils.isEmpty(dataBeanList.get(position).getThumbnail())) {
            // The thumbnail bypasses Picasso's memory cache and uses the placeholder mipmap while
            // loading and on error. An empty URL loads the placeholder itself.
            Picasso.with(context).load(dataBeanList.get(position).getThumbnail()).skipMemoryCache().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageViewImage);
        } else {
            Picasso.with(context).load(R.mipmap.placeholder).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageViewImage);
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView textViewItemDate;
        private TextView textViewTitle;
        private TextView textViewContent;
        private ImageView imageViewImage;
        private ImageButton imageButton;

        /**
         * Click listeners are set once per holder. getAdapterPosition is read at tap time and may
         * be NO_POSITION (-1) while the item is being removed.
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

    }

    /**
     * Same shape as CommonTabListAdapter.OnItemClickListener but a separate type, so an
     * implementation of one does not satisfy the other.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
