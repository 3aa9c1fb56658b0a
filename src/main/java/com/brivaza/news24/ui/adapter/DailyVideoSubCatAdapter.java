/*
 * Shows daily video items in a RecyclerView with the video_item_view row, setting the title,
 * description, a duration label and a thumbnail from the item's first image. millisecondsToString
 * formats the duration, and the label is hidden when the item has none. One View.OnClickListener,
 * set through setOnClickListener before rows are created, is attached to each row's layout as its
 * holder is built.
 */
package com.brivaza.news24.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.R;
import com.brivaza.news24.ui.model.DailyVideoModel;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DailyVideoSubCatAdapter extends RecyclerView.Adapter<DailyVideoSubCatAdapter.MyViewHolder> {


    View view;
    private Context context;
    private List<DailyVideoModel.DataBean> dataBeanList;
    /**
     * Each holder captures this at construction; setting it later does not reach holders already
     * built.
     */
    private View.OnClickListener onClickListener;

    public DailyVideoSubCatAdapter(Context context, List<DailyVideoModel.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The tag holds the bind-time position for the shared click listener to read from the
        // tapped layout. It is rewritten on every rebind.
        holder.relativeLayout.setTag(position);

        // A null or empty title or description shows "Loading". Both branches set the text, so a
        // recycled row never keeps old values.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getTitle())) {
            holder.videoTitleText.setText(dataBeanList.get(position).getTitle());
        } else {
            holder.videoTitleText.setText("Loading");
        }

        if (!TextUtils.isEmpty(dataBeanList.get(position).getDescription())) {
            holder.videoDescriptionText.setText(dataBeanList.get(position).getDescription());
        } else {
            holder.videoDescriptionText.setText("Loading");
        }

        // A duration of zero or less hides the label with GONE, which also frees its space. The
        // text and visibility are set in both branches because recycled rows may carry a previous
        // item's state. Example: 3,725,000 ms gives "01:02:05".
        if (dataBeanList.get(position).getDuration() > 0) {
            holder.videoDurationText.setText(millisecondsToString(dataBeanList.get(position).getDuration()));
            holder.videoDurationText.setVisibility(View.VISIBLE);
        } else {
            holder.videoDurationText.setText(null);
            holder.videoDurationText.setVisibility(View.GONE);
        }

        // setting the source
        String src = dataBeanList.get(position).getImages().isEmpty() ? null : dataBeanList.get(position).getImages().get(0).getSrc();
        // An empty image list or a null src shows the logo, after cancelling any pending load for
        // this view so a late response cannot overwrite it. When a src is present, no placeholder
        // or error image is set.
        if (src == null) {
            Picasso.with(holder.itemView.getContext()).cancelRequest(holder.videoThumbnailImage);
            holder.videoThumbnailImage.setImageResource(R.mipmap.logo);
        } else {
            Picasso.with(holder.itemView.getContext())
                    .load(src)
                    .into(holder.videoThumbnailImage);

        }


    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout;
        ImageView videoThumbnailImage;
        TextView videoTitleText, videoDurationText, videoDescriptionText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            this.videoThumbnailImage = itemView.findViewById(R.id.video_thumbnail_image);
            this.videoTitleText = itemView.findViewById(R.id.video_title_text);
            this.videoDurationText = itemView.findViewById(R.id.video_duration_text);
            this.videoDescriptionText = itemView.findViewById(R.id.video_description_text);
            relativeLayout.setOnClickListener(onClickListener);

        }
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each unit is taken from what is left after removing the larger ones. Days are written as "N
     * day " or "N days ", hours only when non-zero, and minutes and seconds always; any remainder
     * under a second is truncated. Example: 172,800,000 ms gives "2 days 00:00".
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
