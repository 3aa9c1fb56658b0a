/*
 * Shows the home screen as a vertical list of categories, each row holding a heading and its own
 * nested CommonTabHomeListAdapter over that category's posts. The outer adapter registers itself
 * as the click listener of every nested adapter and passes in the row's position. Each tap
 * therefore comes back as a post index plus a category index. Tapping a card opens
 * ActivityDetailTwo with the post's title, content, id and slug as extras. Tapping a share button,
 * when the network is available, hands the slug to a system share chooser.
 */
package com.brivaza.news24.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.news24.R;
import com.brivaza.news24.ui.activity.ActivityDetailTwo;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.utils.NetworkConnectionUtil;

import java.util.List;

public class CommonTabHomeMainListAdapter extends RecyclerView.Adapter<CommonTabHomeMainListAdapter.MyViewHolder> implements CommonTabHomeListAdapter.OnItemClickListener {
    private Context context;
    View view;
    /**
     * Categories in display order. An index into this list is the selectedPosition that nested
     * adapters echo back in onItemForHomeClick.
     */
    private List<AllCatagoryModel.DataBeanX> dataBeanList;

    public CommonTabHomeMainListAdapter(Context context, List<AllCatagoryModel.DataBeanX> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_main, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A null or empty category name shows Loading as the heading.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getName())) {
            holder.textHomeMainHeading.setText(dataBeanList.get(position).getName());
        } else {
            holder.textHomeMainHeading.setText("Loading");
        }
        // A new nested adapter and layout manager are built on every bind, with position as the
        // category index. For example, for row 2 a tap on its fourth post arrives as
        // onItemForHomeClick(3, v, 2) and reads dataBeanList.get(2).getData().get(3).
        CommonTabHomeListAdapter commonTabHomeListAdapter = new CommonTabHomeListAdapter(context, dataBeanList.get(position).getData(), this, position);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.rvCommonMain.setLayoutManager(manager);
        holder.rvCommonMain.setAdapter(commonTabHomeListAdapter);
        commonTabHomeListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public void onItemForHomeClick(int position, View v, int selectedPosition) {
        // The switch matches view ids from item_home_tab: the two card layouts open the detail
        // screen and the two share buttons start sharing. Any other id does nothing.
        switch (v.getId()) {
            case R.id.linearForSmall:
            case R.id.linearForBig:
                // The loop acts only when i equals position, so it amounts to one indexed lookup.
                // A position outside the list, such as NO_POSITION (-1), matches no index and
                // opens nothing.
                for (int i = 0; i < dataBeanList.get(selectedPosition).getData().size(); i++) {
                    if (position == i) {

                        // Both branches of the network check build the same intent, so the detail
                        // screen opens whether or not a connection is available.
                        if( NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String heading = dataBeanList.get(selectedPosition).getData().get(i).getTitle();
                            String content = dataBeanList.get(selectedPosition).getData().get(i).getContent();
                            // The id goes in as a String via String.valueOf, so a reader of the
                            // postId extra gets a String, not a number.
                            String postId = String.valueOf(dataBeanList.get(selectedPosition).getData().get(i).getId());
                            String shareSlug = dataBeanList.get(selectedPosition).getData().get(i).getSlug();
                            Intent intent = new Intent(context, ActivityDetailTwo.class);
                            intent.putExtra("title", heading);
                            intent.putExtra("detailWebView", content);
                            intent.putExtra("postId", postId);
                            intent.putExtra("shareForSlug", shareSlug);
                            context.startActivity(intent);
                        }else {
                            String heading = dataBeanList.get(selectedPosition).getData().get(i).getTitle();
                            String content = dataBeanList.get(selectedPosition).getData().get(i).getContent();
                            String postId = String.valueOf(dataBeanList.get(selectedPosition).getData().get(i).getId());
                            String shareSlug = dataBeanList.get(selectedPosition).getData().get(i).getSlug();
                            Intent intent = new Intent(context, ActivityDetailTwo.class);
                            intent.putExtra("title", heading);
                            intent.putExtra("detailWebView", content);
                            intent.putExtra("postId", postId);
                            intent.putExtra("shareForSlug", shareSlug);
                            context.startActivity(intent);
                        }
                    }
                }
                break;

            case R.id.imageForShare:
            case R.id.imageForShareSmall:
                for (int i = 0; i < dataBeanList.get(selectedPosition).getData().size(); i++) {
                    if (position == i) {

                        // Sharing happens only with a network connection; without one the tap is
                        // ignored.
                        if(NetworkConnectionUtil.isNetworkAvailable(context)) {
                            String share = dataBeanList.get(selectedPosition).getData().get(i).getSlug();
                            share(share);
                        }
                    }
                }
                break;

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textHomeMainHeading;
        private RecyclerView rvCommonMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            textHomeMainHeading = itemView.findViewById(R.id.textHomeMainHeading);
            rvCommonMain = itemView.findViewById(R.id.rvCommonMain);
        }
    }

    /**
     * Sends the given text through ACTION_SEND as plain text with a fixed subject. It is wrapped
     * in a chooser titled Share via, so the user picks the receiving app each time.
     */
    public void share(String url)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,"portal.example gives latest news from India and the world.");
        intent.putExtra(Intent.EXTRA_TEXT,url);
        context.startActivity(Intent.createChooser(intent,"Share via"));
    }
}
