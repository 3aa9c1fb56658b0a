/*
 * Loads the detail for one category id from the shared RestAdapter and delivers it to a listener,
 * optionally behind a "Loading" dialog. connect() enqueues the request and returns at once. The
 * reply then arrives in onResponse or onFailure, which call at most one listener method each and
 * then close the dialog. The listener is fixed at construction and is invoked without a null
 * check, so it must be supplied.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetailApi implements Callback<Object> {

    private static final String TAG = CategoryDetailApi.class.getSimpleName();

    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnCategoryDetailApiListener mOnCategoryDetailApiListener;

    public CategoryDetailApi(OnCategoryDetailApiListener onCategoryDetailApiListener) {
        mOnCategoryDetailApiListener = onCategoryDetailApiListener;
    }

    /**
     * cat_id is forwarded as given to the categoryDetail endpoint; the request runs asynchronously
     * and this method returns before any callback.
     */
    public CategoryDetailApi connect(String cat_id) {
        mCall = RestAdapter.getAdapter().categoryDetail(cat_id);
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

    /**
     * Does nothing when no dialog was created or it is already closed, so both callbacks can call
     * it unconditionally.
     */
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
        // Example: a 200 reply with a parsed body calls success, a 204 reply (null body) calls
        // failure(null), and a 404 calls exception with the server's error text.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnCategoryDetailApiListener.onCategoryDetailApiFailure(data);
            } else {
                mOnCategoryDetailApiListener.onCategoryDetailApiSuccess(data);
            }
        } else {
            try {
                mOnCategoryDetailApiListener.onCategoryDetailApiException(response.errorBody().string());
            } catch (IOException ignored) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        mOnCategoryDetailApiListener.onCategoryDetailApiException(t.getMessage());
        dismissLoadingDialog();
    }

    /**
     * Failure only ever receives null from this class; exception receives either the error body
     * text or a throwable's message.
     */
    public interface OnCategoryDetailApiListener {

        void onCategoryDetailApiSuccess(Object response);

        void onCategoryDetailApiFailure(Object response);

        void onCategoryDetailApiException(String response);
    }
}
