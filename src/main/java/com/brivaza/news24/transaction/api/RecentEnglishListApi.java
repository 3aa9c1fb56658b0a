/*
 * Loads the recent item list for an id from the shared RestAdapter and reports it to a listener,
 * with an optional blocking "Loading" dialog. connect() enqueues the call, which Retrofit
 * completes asynchronously through onResponse or onFailure. Each of those picks one of three
 * listener methods and then dismisses the dialog. The dialog is only closed there, so it should be
 * shown before the request can finish.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentEnglishListApi implements Callback<Object> {

    private static final String TAG = CatagoryListItemApi.class.getSimpleName();

    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnRecentEnglishListApiListener mOnRecentEnglishListApiListener;

    public RecentEnglishListApi(OnRecentEnglishListApiListener onRecentEnglishListApiListener) {
        mOnRecentEnglishListApiListener = onRecentEnglishListApiListener;
    }

    /**
     * Every connect overwrites mCall, so cancel() affects only the newest request; returning this
     * allows chaining showLoadingDialog.
     */
    public RecentEnglishListApi connect(String id) {
        mCall = RestAdapter.getAdapter().recentListItem(id);
        mCall.enqueue(this);
        return this;
    }

    /**
     * isCancelable decides whether the back key can close the dialog; a new dialog replaces any
     * earlier one in the field.
     */
    public void showLoadingDialog(Context context, boolean isCancelable) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Only 2xx statuses reach this branch; a null body there still counts as failure rather
        // than success.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnRecentEnglishListApiListener.onRecentEnglishListApiFailure(data);
            } else {
                mOnRecentEnglishListApiListener.onRecentEnglishListApiSuccess(data);
            }
        } else {
            try {
                // The error body is read as text here and handed to the listener; if reading
                // throws, nothing is reported.
                mOnRecentEnglishListApiListener.onRecentEnglishListApiException(response.errorBody().string());
            } catch (IOException ignore) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Cancellation also arrives here, so the exception callback must tolerate a null or cancel
        // message.
        mOnRecentEnglishListApiListener.onRecentEnglishListApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnRecentEnglishListApiListener {

        void onRecentEnglishListApiSuccess(Object response);

        void onRecentEnglishListApiFailure(Object response);

        void onRecentEnglishListApiException(String response);
    }
}
