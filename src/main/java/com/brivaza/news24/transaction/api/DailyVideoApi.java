/*
 * Retrieves a daily video list for an id from RestAdapterVideos and reports it to a listener,
 * logging every outcome at error level. connect() enqueues the request and keeps the call so
 * cancel() can stop it. onResponse logs, then calls one of the listener's success, failure or
 * exception methods, and onFailure sends the throwable's message to exception. Both callbacks
 * close the "Loading" dialog if showLoadingDialog opened one.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.brivaza.news24.transaction.RestAdapterVideos;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyVideoApi implements Callback<Object> {

    private static final String TAG = DailyVideoApi.class.getSimpleName();

    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnDailyVideoApiListener mOnDailyVideoApiListener;

    public DailyVideoApi(OnDailyVideoApiListener onDailyVideoApiListener) {
        mOnDailyVideoApiListener = onDailyVideoApiListener;
    }

    /**
     * The id is passed straight to the dailyVideos endpoint; calling connect again replaces mCall,
     * leaving only the newest request cancellable.
     */
    public DailyVideoApi connect(String id) {
        mCall = RestAdapterVideos.getAdapter().dailyVideos(id);
        mCall.enqueue(this);
        return this;
    }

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
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                // data is always null on this branch, so the log line ends in "null".
                Log.e("Daily Video Failer","failer: "+data);
                mOnDailyVideoApiListener.onDailyVideoApiFailure(data);
            } else {
                // Logs the body's string form before handing the same object to the listener.
                Log.e("Daily Video Success","success: "+data.toString());
                mOnDailyVideoApiListener.onDailyVideoApiSuccess(data);
            }
        } else {
            try {
                // the error body can only be read once
                String errorBody = response.errorBody().string();
                // Keeping the text in a local lets the one string be both logged and passed to the
                // listener.
                Log.e("Daily Video Exception","exception: "+errorBody);
                mOnDailyVideoApiListener.onDailyVideoApiException(errorBody);
            } catch (IOException ignored) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // A cancelled call lands here too; the message may be null.
        mOnDailyVideoApiListener.onDailyVideoApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnDailyVideoApiListener {

        void onDailyVideoApiSuccess(Object response);

        void onDailyVideoApiFailure(Object response);

        void onDailyVideoApiException(String response);
    }
}
