/*
 * Shows related posts in a RecyclerView with the item_releted_post row, giving each post its
 * published date, short title and thumbnail. The adapter is tied to ActivityDetailTwo, which
 * serves as the Picasso context. A single View.OnClickListener, set through setOnClickListener, is
 * attached to every row layout when its holder is created.
 */
package com.brivaza.news24.ui.adapter;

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
import com.brivaza.news24.ui.activity.ActivityDetailTwo;
import com.brivaza.news24.ui.model.ReletedPostListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReletedPostAdapter extends RecyclerView.Adapter<ReletedPostAdapter.MyViewHolder> {

    View view;
    private ActivityDetailTwo context;
    private List<ReletedPostListModel.DataBean> dataBeanList;
    /**
     * Read in MyViewHolder's constructor, so it must be set before the first rows are created;
     * existing holders keep whatever value they got.
     */
    private View.OnClickListener onClickListener;

    public ReletedPostAdapter(  ActivityDetailTwo context,List<ReletedPostListModel.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_releted_post, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position tag lets the shared listener, which receives this layout, look up the item.
        // It is refreshed on each bind.
        holder.linearLayout.setTag(position);

        if (!TextUtils.isEmpty(dataBeanList.get(position).getPublished_date())) {
            holder.textViewItemDate.setText(dataBeanList.get(position).getPublished_date());
        } else {
            holder.textViewItemDate.setText("Loading");
        }

        // Uses the short title, not the full title; a null or empty value shows "Loading".
        if (!TextUtils.isEmpty(dataBeanList.get(position).getShort_title())) {
            holder.textViewTitle.setText(dataBeanList.get(position).getShort_title());
        } else {
            holder.textViewTitle.setText("Loading");
        }

        if (!TextUtils.isEmpty(dataBeanList.get(position).getThumbnail())) {
            // Thumbnails bypass the memory cache, and the placeholder shows while loading and on
            // failure. An empty URL loads the placeholder itself.
            Picasso.with(context).load(dataBeanList.get(position).getThumbnail()).skipMemoryCache().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageViewImage);
        } else {
            Picasso.with(context).load(R.mipmap.placeholder).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageViewImage);

        }


    }


    @Override
    public int getItemCount() {
        // The row count follows the live list, so the adapter must be notified after the list
        // changes.
        return dataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;


        private  TextView textViewItemDate,textViewTitle;
        private ImageView imageViewImage;
        private ImageButton imageButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.linearLayout);
            this.textViewItemDate=itemView.findViewById(R.id.textViewItemDate);
            this.textViewTitle=itemView.findViewById(R.id.textViewItemTitle);
            this.imageViewImage=itemView.findViewById(R.id.imageViewImage);
            this.imageButton=itemView.findViewById(R.id.imageView33);

            linearLayout.setOnClickListener(onClickListener);

        }
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
