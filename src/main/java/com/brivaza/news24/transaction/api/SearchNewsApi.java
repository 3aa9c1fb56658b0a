/*
 * Runs one asynchronous Retrofit search request and turns its outcome into one of three listener
 * callbacks, optionally showing a modal loading dialog meanwhile. The caller constructs it with a
 * listener, calls connect with the query, and may then call showLoadingDialog; connect returns the
 * instance so these calls can be chained. The HTTP call and the dialog are kept in fields so that
 * cancel and dismissLoadingDialog can reach them later. Each callback closes the dialog after
 * notifying the listener.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchNewsApi implements Callback<Object> {

    private static final String TAG = SearchNewsApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnSearchNewsApiListener mOnSearchNewsApiListener;
    public SearchNewsApi(OnSearchNewsApiListener listener) {
        mOnSearchNewsApiListener = listener;
    }

    public SearchNewsApi connect(String search_query) {

        mCall = RestAdapter.getAdapter().getSearchNews(search_query);
        // enqueue returns at once; the result arrives later through onResponse or onFailure on
        // this object.
        mCall.enqueue(this);
        return this;
    }

    public void showLoadingDialog(Context context, boolean isCancel) {

        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.show();
    }

    /**
     * Dismiss loading dialog
     */
    public void dismissLoadingDialog() {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

    }

    /**
     * cancel api call
     */
    public void cancel() {
        if (mCall != null) {
            // Retrofit reports a cancelled call through onFailure, so the listener still gets
            // onSearchNewsApiException and the dialog is dismissed.
            mCall.cancel();
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {

            Object serviceResponse = response.body();

            // A successful status with no body, such as HTTP 204, reaches the failure callback
            // with null.
            if (serviceResponse == null) {
                mOnSearchNewsApiListener.onSearchNewsApiFailure(serviceResponse);
            } else {
                mOnSearchNewsApiListener.onSearchNewsApiSuccess(serviceResponse);
            }
        } else {
            try {
                mOnSearchNewsApiListener.onSearchNewsApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        mOnSearchNewsApiListener.onSearchNewsApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnSearchNewsApiListener {

        void onSearchNewsApiSuccess(Object serviceResponse);

        void onSearchNewsApiFailure(Object serviceResponse);

        void onSearchNewsApiException(String exception);
    }



}
