/*
 * Shows daily video items in a RecyclerView using the item_post_two row. Each row gets the video
 * title in the text view with id textViewItemDate and the item's first image. One
 * View.OnClickListener, set through setOnClickListener, is attached to each row's layout when its
 * holder is built. millisecondsToString turns a millisecond count into text with days and a clock
 * time.
 */
package com.brivaza.news24.ui.adapter;

import android.content.Context;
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
import com.brivaza.news24.ui.model.DailyVideoModel;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DailyVideoAdpater extends RecyclerView.Adapter<DailyVideoAdpater.MyViewHolder> {


    View view;
    private Context context;
    private List<DailyVideoModel.DataBean> dataBeanList;
    /**
     * Each holder reads this once in its constructor, so it must be set before the RecyclerView
     * creates rows. Holders already built keep the listener they got, even null.
     */
    private View.OnClickListener onClickListener;

    public DailyVideoAdpater(Context context, List<DailyVideoModel.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_two, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Stores the bind-time position on the row, so the shared click listener, which receives
        // this layout as its view, can find the item through getTag.
        holder.linearLayout.setTag(position);

        // The title goes into the date text view; a null or empty title shows "Loading".
        if (!TextUtils.isEmpty(dataBeanList.get(position).getTitle())) {
            holder.textViewItemDate.setText(dataBeanList.get(position).getTitle());
        } else {
            holder.textViewItemDate.setText("Loading");
        }

        // setting the source
        String src = dataBeanList.get(position).getImages().isEmpty() ? null : dataBeanList.get(position).getImages().get(0).getSrc();
        // Only the first image's src is used; an empty image list or a null src shows the logo.
        // cancelRequest stops a load started for this recycled view from replacing the logo when
        // it finishes.
        if (src == null) {
            Picasso.with(holder.itemView.getContext()).cancelRequest(holder.imageViewImage);
            holder.imageViewImage.setImageResource(R.mipmap.logo);
        } else {
            Picasso.with(holder.itemView.getContext())
                    .load(src)
                    .into(holder.imageViewImage);

        }


    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /*
        THE POST CONATINS post item_post_two
         */
        private LinearLayout linearLayout;
        private TextView textViewItemDate, textViewItemContent;
        private ImageView imageViewImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            this.textViewItemDate = itemView.findViewById(R.id.textViewItemDate);
            this.textViewItemContent = itemView.findViewById(R.id.textViewItemContent);
            this.imageViewImage = itemView.findViewById(R.id.imageViewImage);
            linearLayout.setOnClickListener(onClickListener);

        }
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Splits a duration into whole days, hours, minutes and seconds, subtracting each part before
     * taking the next. Hours appear only when non-zero, and leftover milliseconds are dropped.
     * Example: 90,061,000 ms is 1 day, 1 h, 1 min, 1 s and gives "1 day 01:01:01"; 65,000 ms gives
     * "01:05".
     */
    private static String millisecondsToString(long milliseconds) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        StringBuilder time = new StringBuilder();
        long days = timeUnit.toDays(milliseconds);
        milliseconds -= TimeUnit.DAYS.toMillis(days);
        if (days > 0) {
            time.append(days).append(days > 1 ? " days " : " day ");
        }
        long hours = timeUnit.toHours(milliseconds);
        milliseconds -= TimeUnit.HOURS.toMillis(hours);
        if (hours > 0) {
            time.append(String.format(Locale.getDefault(), "%02d:", hours));
        }
        long minutes = timeUnit.toMinutes(milliseconds);
        milliseconds -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = timeUnit.toSeconds(milliseconds);
        time.append(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        return time.toString();
    }

}
