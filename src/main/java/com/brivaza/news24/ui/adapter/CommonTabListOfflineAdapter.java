/*
 * Shows a list of category posts in a RecyclerView, one item_post_two row per post with its
 * published date, title, description and thumbnail. The adapter keeps the list reference it was
 * given and reads it by position, so the caller must notify it after changing that list. Taps on a
 * row or on its button both reach the single OnItemClickListener given at construction, along with
 * the current position and the tapped view.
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

public class CommonTabListOfflineAdapter extends RecyclerView.Adapter<CommonTabListOfflineAdapter.MyViewHolder> {


    /**
     * Holds only the last inflated row; each onCreateViewHolder call overwrites it.
     */
    View view;
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;
    private List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList;

    public CommonTabListOfflineAdapter(Context context, List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_two, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Stores the position at bind time. The click handlers use getAdapterPosition instead,
        // which stays correct after later inserts or removals.
        holder.linearLayout.setTag(position);

        // TextUtils.isEmpty is true for both null and "", so either shows "Loading". Setting the
        // text in both branches keeps a recycled row from showing the previous post's values.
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
            // skipMemoryCache stops Picasso from reading or storing this thumbnail in memory, so
            // each bind loads it again. The placeholder shows while loading and after a failure.
            Picasso.with(context).load(dataBeanList.get(position).getThumbnail()).skipMemoryCache().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageViewImage);
        } else {
            // Loading the placeholder through Picasso also replaces any request from an earlier
            // bind that is still aimed at this recycled ImageView.
            Picasso.with(context).load(R.mipmap.placeholder).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageViewImage);

        }


    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;


        private  TextView textViewItemDate,textViewTitle,textViewContent;
        private ImageView imageViewImage;
        private ImageButton imageButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.linearLayout);
            this.textViewItemDate=itemView.findViewById(R.id.textViewItemDate);
            this.textViewTitle=itemView.findViewById(R.id.textViewItemTitle);
            this.textViewContent=itemView.findViewById(R.id.textViewItemContent);
            this.imageViewImage=itemView.findViewById(R.id.imageViewImage);
            this.imageButton=itemView.findViewById(R.id.imageView33);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and it is passed on unchanged.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemOfflineClick(getAdapterPosition(), v);
                    }

                }
            });

            // Uses the same callback as the row; the listener tells the two apart by the view it
            // receives.
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemOfflineClick(getAdapterPosition(), v);
                    }
                }
            });


        }
    }

    public interface OnItemClickListener {
        void onItemOfflineClick(int pos, View v);
    }

}
