/*
 * Keeps the adapter position from the latest bind and, on every bind, calls the subclass's clear()
 * so a recycled view drops its old content first.
 */
package com.brivaza.news24.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();
}
