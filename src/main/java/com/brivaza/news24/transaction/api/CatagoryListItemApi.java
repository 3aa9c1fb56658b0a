/*
 * Requests the items behind a caller-supplied URL from the shared RestAdapter and hands the
 * outcome to a listener, with an optional "Loading" dialog shown until the reply. connect()
 * enqueues the call without blocking. Retrofit then invokes onResponse or onFailure, and each
 * chooses one of three listener methods and dismisses the dialog. Those callbacks are the only
 * code that closes the dialog, so showLoadingDialog should be called before the reply can arrive.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatagoryListItemApi implements Callback<Object> {

    private static final String TAG = CatagoryListItemApi.class.getSimpleName();
    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnCatagoryListItemApiListener mOnCatagoryListItemApiListener;

    public CatagoryListItemApi(OnCatagoryListItemApiListener onCatagoryListItemApiListener) {
        mOnCatagoryListItemApiListener = onCatagoryListItemApiListener;
    }

    /**
     * The url goes to the adapter unchanged; a later connect() overwrites mCall, so cancel() stops
     * only the most recent request.
     */
    public CatagoryListItemApi connect( String url) {
        mCall = RestAdapter.getAdapter().allCatrogyListItem(url);
        mCall.enqueue(this);
        return this;
    }



    /**
     * Each call builds a new dialog and overwrites the field, so the callbacks dismiss only the
     * latest one.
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
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnCatagoryListItemApiListener.onCatagoryListItemApiFailure(data);
            } else {
                mOnCatagoryListItemApiListener.onCatagoryListItemApiSuccess(data);
            }
        } else {
            // If reading the error body throws, the listener hears nothing, but the dialog below
            // is still dismissed.
            try {
                mOnCatagoryListItemApiListener.onCatagoryListItemApiException(response.errorBody().string());
            } catch (IOException ignore) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        mOnCatagoryListItemApiListener.onCatagoryListItemApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnCatagoryListItemApiListener {

        void onCatagoryListItemApiSuccess(Object response);

        void onCatagoryListItemApiFailure(Object response);

        void onCatagoryListItemApiException(String response);
    }
}
