/*
 * Binds one category's posts into a vertical list where the first post is drawn as a large card
 * with a background image and each later post as a compact row. Each item view holds both card
 * styles, and onBindViewHolder shows one and hides the other. Taps on either card or either share
 * button go to the OnItemClickListener. Each tap carries the tapped position and the category
 * index given at construction. CommonTabHomeMainListAdapter implements that listener.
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

public class CommonTabHomeListAdapter extends RecyclerView.Adapter<CommonTabHomeListAdapter.MyViewHolder> {

    /**
     * Used only to get the Picasso instance for loading thumbnails.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    View view;
    private List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList;
    /**
     * Index of the enclosing category row. Nothing here changes it after construction, and it is
     * passed back with every click so the listener knows which category's post list the tapped
     * position refers to.
     */
    private int selctedPosition = 0;

    /**
     * The list is kept by reference, not copied, so binding and getItemCount read whatever the
     * caller's list holds at that moment.
     */
    public CommonTabHomeListAdapter(Context context, List<AllCatagoryModel.DataBeanX.DataBean> dataBeanList, OnItemClickListener onItemClickListener, int selctedPosition) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.onItemClickListener = onItemClickListener;
        this.selctedPosition = selctedPosition;
    }

    @NonNull
    @Override
    public CommonTabHomeListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated view is also stored in the view field, which each call overwrites, so that
        // field only points at the most recently created item.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab, parent, false);
        return new CommonTabHomeListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonTabHomeListAdapter.MyViewHolder holder, int position) {
        // Position 0 gets the large card and every other position the compact row. Both
        // visibilities are set in each branch because RecyclerView reuses holders: a holder that
        // last showed the large card may be bound to position 5 and must have that card hidden
        // again.
        if(position==0)
        {
            holder.linearForBig.setVisibility(View.VISIBLE);
            holder.linearForSmall.setVisibility(View.GONE);
            // A null or empty title shows the text Loading instead.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getTitle())) {
                holder.textForTitle.setText(dataBeanList.get(position).getTitle());
            } else {
                holder.textForTitle.setText("Loading");
            }
            if (!TextUtils.isEmpty(dataBeanList.get(position).getThumbnail())) {
                // skipMemoryCache makes Picasso neither read nor write its memory cache for this
                // image. The placeholder mipmap shows while loading and replaces the image if the
                // load fails.
                Picasso.with(context).load(dataBeanList.get(position).getThumbnail()).skipMemoryCache().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageForBackground);
            } else {
                // With no thumbnail URL the placeholder resource is loaded directly, so a reused
                // ImageView shows the placeholder rather than a previous post's image.
                Picasso.with(context).load(R.mipmap.placeholder).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageForBackground);
            }
        }else
        {
            // The compact row follows the same Loading fallback and image rules as the large card,
            // but writes to the small title and image views.
            holder.linearForSmall.setVisibility(View.VISIBLE);
            holder.linearForBig.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(dataBeanList.get(position).getTitle()))
            {
                holder.textForTitleSmall.setText(dataBeanList.get(position).getTitle());
            }else
            {
                holder.textForTitleSmall.setText("Loading");
            }

            if (!TextUtils.isEmpty(dataBeanList.get(position).getThumbnail())) {
                Picasso.with(context).load(dataBeanList.get(position).getThumbnail()).skipMemoryCache().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageForSmall);
            } else {
                Picasso.with(context).load(R.mipmap.placeholder).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.imageForSmall);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count equals the category's post count, and position 0 of it is always the large
        // card.
        return dataBeanList.size();
    }

    /**
     * Callback for every tap in this list. position is the holder's adapter position at click
     * time, the view is the tapped view whose id tells a card from a share button, and
     * selectedPosition is the category index given to the constructor.
     */
    public interface OnItemClickListener
    {
        void onItemForHomeClick(int position, View view, int selectedPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearForBig;
        private LinearLayout linearForSmall;
        private TextView textForTitle;
        private TextView textForTitleSmall;
        private ImageView imageForBackground;
        private ImageView imageForSmall;
        private ImageButton imageForShare;
        private ImageButton imageForShareSmall;

        /**
         * Looks up both card layouts and both share buttons once per created holder. The four
         * listeners are attached here rather than in onBindViewHolder, so they are not re-created
         * on each bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            linearForBig = itemView.findViewById(R.id.linearForBig);
            linearForSmall = itemView.findViewById(R.id.linearForSmall);
            textForTitle = itemView.findViewById(R.id.textForTitle);
            textForTitleSmall = itemView.findViewById(R.id.textForTitleSmall);
            imageForBackground = itemView.findViewById(R.id.imageForBackground);
            imageForSmall = itemView.findViewById(R.id.imageForSmall);
            imageForShare = itemView.findViewById(R.id.imageForShare);
            imageForShareSmall = itemView.findViewById(R.id.imageForShareSmall);
            // getAdapterPosition is read when the tap happens, so a reused holder reports its
            // current position. It can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or the adapter is mid-update.
            linearForBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter be built without a listener, in which case
                    // taps do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemForHomeClick(getAdapterPosition(), v, selctedPosition);
                    }
                }
            });
            linearForSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemForHomeClick(getAdapterPosition(), v, selctedPosition);
                    }
                }
            });
            // Share buttons use the same callback as the cards; the receiver separates them by the
            // id of the view passed in.
            imageForShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemForHomeClick(getAdapterPosition(), v, selctedPosition);
                    }
                }
            });
            imageForShareSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemForHomeClick(getAdapterPosition(), v, selctedPosition);
                    }
                }
            });
        }
    }
}
