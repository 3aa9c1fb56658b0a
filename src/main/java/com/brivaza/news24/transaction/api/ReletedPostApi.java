/*
 * Fetches posts related to an id from either RestAdapter or RestAdapterHindi, chosen by language,
 * and passes the result to a listener. Both adapters expose getReletedPostList, so the rest of the
 * flow is shared. connect() stores and enqueues the call. The Retrofit callbacks then select
 * success, failure or exception on the listener and close any "Loading" dialog opened with
 * showLoadingDialog.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;
import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReletedPostApi implements Callback<Object> {

    private static final String TAG = ReletedPostApi.class.getSimpleName();

    private Call<Object> mCall;
    private ProgressDialog mProgressDialog;
    private OnReletedPostApiListener mOnReletedPostApiListener;

    public ReletedPostApi(OnReletedPostApiListener onReletedPostApiListener) {
        mOnReletedPostApiListener = onReletedPostApiListener;
    }

    /**
     * language must be non-null, since equalsIgnoreCase is called on it. "hindi", "Hindi" or
     * "HINDI" selects RestAdapterHindi, and every other value, including "english" or "", uses
     * RestAdapter. That default is the reverse of CategoryListPaginationApi.
     */
    public ReletedPostApi connect(String id, String language) {
        if (language.equalsIgnoreCase("hindi")){
            mCall = RestAdapterHindi.getAdapter().getReletedPostList(id);
            mCall.enqueue(this);
        }else {
            mCall = RestAdapter.getAdapter().getReletedPostList(id);
            mCall.enqueue(this);
        }

        return this;
    }

    /**
     * A new dialog replaces any earlier one in the field, so only the latest is dismissed.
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
        // The reply is handled the same way for both adapters: a null body goes to failure, a body
        // to success, and a non-2xx status to exception.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnReletedPostApiListener.onReletedPostApiFailure(data);
            } else {
                mOnReletedPostApiListener.onReletedPostApiSuccess(data);
            }
        } else {
            try {
                mOnReletedPostApiListener.onReletedPostApiException(response.errorBody().string());
            } catch (IOException ignore) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Reached on network or conversion errors and after cancel(), with a message that may be
        // null.
        mOnReletedPostApiListener.onReletedPostApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnReletedPostApiListener {

        void onReletedPostApiSuccess(Object response);

        void onReletedPostApiFailure(Object response);

        void onReletedPostApiException(String response);
    }
}
