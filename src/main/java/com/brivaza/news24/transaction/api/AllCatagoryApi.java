/*
 * Fetches the full category list through the shared RestAdapter and reports the outcome to a
 * listener, with an optional "Loading" dialog shown meanwhile. A caller builds it with a listener
 * and calls connect() to enqueue the request asynchronously. It may then call showLoadingDialog()
 * before the reply arrives. Retrofit calls back onResponse or onFailure, which pick one of three
 * listener methods and dismiss the dialog. The call and dialog are kept in fields so cancel() and
 * dismissLoadingDialog() act on the latest ones.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCatagoryApi implements Callback<Object> {

    private static final String TAG = AllCatagoryApi.class.getSimpleName();

    private Call<Object> mCall;
    /**
     * Holds the context last passed to showLoadingDialog.
     */
    Context context;

    private ProgressDialog mProgressDialog;
    private OnAllCatagoryApiListener mOnAllCatagoryApiListener;

    public AllCatagoryApi(OnAllCatagoryApiListener onAllCatagoryApiListener) {
        mOnAllCatagoryApiListener = onAllCatagoryApiListener;
    }

    /**
     * Each call replaces mCall, so cancel() reaches only the newest request; returning this lets
     * the caller chain showLoadingDialog or keep the instance for cancel.
     */
    public AllCatagoryApi connect() {
        mCall = RestAdapter.getAdapter().allCatrogyIn();

        mCall.enqueue(this);
        return this;
    }

    public void showLoadingDialog(Context context,boolean isCancelable) {
        this.context=context;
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
        // A 2xx reply whose body Retrofit leaves null (such as 204) goes to the failure callback,
        // so that callback only ever receives null; a non-2xx reply passes the error body text to
        // the exception callback.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnAllCatagoryApiListener.onAllCatagoryApiFailure(data);
            } else {
                mOnAllCatagoryApiListener.onAllCatagoryApiSuccess(data);
            }
        } else {
            try {
                mOnAllCatagoryApiListener.onAllCatagoryApiException(response.errorBody().string());
            } catch (IOException ignore) {
            }
        }
        // Dismissal runs only when a listener is set, and any exception thrown while dismissing is
        // swallowed here.
        try {
            if (mOnAllCatagoryApiListener != null)
                dismissLoadingDialog();

        } catch (Exception ignore) {

        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        mOnAllCatagoryApiListener.onAllCatagoryApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnAllCatagoryApiListener {

        void onAllCatagoryApiSuccess(Object response);

        void onAllCatagoryApiFailure(Object response);

        void onAllCatagoryApiException(Object response);
    }
}
