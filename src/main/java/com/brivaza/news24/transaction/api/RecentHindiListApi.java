/*
 * Loads the recent Hindi item list for an id from RestAdapterHindi and passes the outcome to a
 * listener. The caller enqueues the request with connect() and can show a "Loading" dialog. It can
 * stop the request with cancel(), which acts on the stored mCall. When the reply comes, onResponse
 * or onFailure calls exactly one listener method, unless the error body cannot be read, and then
 * dismisses the dialog.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentHindiListApi implements Callback<Object> {

    private static final String TAG = CatagoryListItemApi.class.getSimpleName();

    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnRecentHindiListApiListener mOnRecentHindiListApiListener;

    public RecentHindiListApi(OnRecentHindiListApiListener onRecentHindiListApiListener) {
        mOnRecentHindiListApiListener = onRecentHindiListApiListener;
    }

    /**
     * Uses the Hindi adapter's recentListHindi endpoint; a second connect replaces mCall, so only
     * the newest call can be cancelled.
     */
    public RecentHindiListApi connect(String id) {
        mCall = RestAdapterHindi.getAdapter().recentListHindi(id);
        mCall.enqueue(this);
        return this;
    }

    /**
     * Each call creates a new dialog and overwrites the field, so the callbacks close only the
     * last one shown.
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
        // Example: a 200 reply with a list calls success, a 204 reply calls failure(null), and a
        // 404 calls exception with the server's error text.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnRecentHindiListApiListener.onRecentHindiListApiFailure(data);
            } else {
                mOnRecentHindiListApiListener.onRecentHindiListApiSuccess(data);
            }
        } else {
            try {
                mOnRecentHindiListApiListener.onRecentHindiListApiException(response.errorBody().string());
            } catch (IOException ignore) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Also triggered by cancel(); the message passed on may be null.
        mOnRecentHindiListApiListener.onRecentHindiListApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnRecentHindiListApiListener {

        void onRecentHindiListApiSuccess(Object response);

        void onRecentHindiListApiFailure(Object response);

        void onRecentHindiListApiException(String response);
    }
}
