/*
 * Shows search results as rows built from item_post_two, each with a publication date, a short
 * title and a thumbnail loaded by Picasso. Taps on the row body or on the imageView33 image go to
 * one listener along with the adapter position and the view that was tapped. The listener tells
 * the two targets apart by the view's id. The adapter reads dataBeanList on every bind and count,
 * so changes to that list show once the adapter is notified.
 */
package com.brivaza.news24.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.R;
import com.brivaza.news24.ui.activity.SearchActivity;
import com.brivaza.news24.ui.model.SearchNewsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchNewsAdapter extends RecyclerView.Adapter<SearchNewsAdapter.MyViewHolder> {


    private SearchActivity context;
    private List<SearchNewsModel.DataBean> dataBeanList;
    private SearchNewsAdapter.OnItemClickListener onItemClickListener;

    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View view;

    public SearchNewsAdapter(SearchActivity context, List<SearchNewsModel.DataBean> dataBeanList, SearchNewsAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SearchNewsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // attachToRoot is false because RecyclerView attaches the row itself.
         view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post_two, parent, false);
        return new SearchNewsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchNewsAdapter.MyViewHolder holder, int position) {


        // The tag holds the position at bind time, while the click handlers use
        // getAdapterPosition, which tracks later moves.
        holder.linearLayout.setTag(position);

        // A null or empty date or title shows Loading, so a recycled row never keeps the previous
        // item's text.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getPublished_date())) {
            holder.textViewItemDate.setText(dataBeanList.get(position).getPublished_date());


        } else {
            holder.textViewItemDate.setText("Loading");
        }

        if (!TextUtils.isEmpty(dataBeanList.get(position).getShort_title())) {
            holder.textViewTitle.setText(dataBeanList.get(position).getShort_title());
        } else {
            holder.textViewTitle.setText("Loading");
        }

        // Reads bypass Picasso's memory cache, and the placeholder shows both while loading and on
        // error. With no thumbnail the placeholder itself is loaded, so a recycled row never keeps
        // an older image.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getThumbnail())) {
            Picasso.with(context)
                    .load(dataBeanList.get(position).getThumbnail())
                    .skipMemoryCache()
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.imageViewImage);
        } else {
            Picasso.with(context)
                    .load(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.imageViewImage);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout linearLayout;
        private TextView textViewItemDate, textViewTitle;
        private ImageView imageViewImage, imageButton;


        /**
         * Finds the row views once and wires both click targets to the same listener.
         */
        public MyViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linearLayout);
            textViewItemDate = view.findViewById(R.id.textViewItemDate);
            textViewTitle = view.findViewById(R.id.textViewItemTitle);
            imageViewImage = view.findViewById(R.id.imageViewImage);
            imageButton = view.findViewById(R.id.imageView33);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item
                        // is being removed, and the listener receives that value as is.
                        onItemClickListener.onItemClick(getAdapterPosition(), v);
                    }
                }
            });


            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition(), v);
                    }
                }

            });

        }
    }

    /**
     * Receives the adapter position and the view that was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
     }
}
