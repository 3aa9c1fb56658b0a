/*
 * Supplies a fixed three-entry menu, each entry a text and an icon, to a list view; it has no
 * outside data source.
 */
package com.brivaza.news24.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivaza.news24.R;

public class MenuListAdapter extends BaseAdapter {
    /**
     * Parallel to imageViews: entry i pairs textViews[i] with imageViews[i]. getCount uses this
     * array's length, so imageViews needs at least as many entries.
     */
    private String[] textViews = {"Home", "About-US", "Settings"};
    private int[] imageViews = {R.mipmap.logo, R.mipmap.logo, R.mipmap.logo};
    private LayoutInflater inflater = null;

    private Context activity;

    public MenuListAdapter(Context context) {
        activity=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return textViews.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than menu data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Inflates only when the list offers no recycled row. Otherwise the given view is reused
        // and its text and icon are overwritten.
        if(null == view) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.menu_item, viewGroup, false);
        }

        TextView textView = view.findViewById(R.id.menu_text);
        ImageView imageView = view.findViewById(R.id.menu_image);
        textView.setText(textViews[i]);
        imageView.setImageResource(imageViews[i]);

        return view;
    }

}
