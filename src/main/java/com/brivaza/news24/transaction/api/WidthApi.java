/*
 * Sends one asynchronous request for the category id passed to connect and reports the result to
 * an OnWidthApiListener, with an optional loading dialog. connect stores the Call in mCall and
 * enqueues this object as its callback, so cancel has an effect only after connect.
 * showLoadingDialog keeps the dialog in mProgressDialog for the callbacks to close. Every outcome
 * ends with at most one listener call, followed by dismissal of the dialog.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WidthApi implements Callback<Object> {
    private static final String TAG = WidthApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnWidthApiListener mOnWidthApiListener;
    public WidthApi(OnWidthApiListener listener) {
        mOnWidthApiListener = listener;
    }

    public WidthApi connect(String cat_id) {

        mCall = RestAdapter.getAdapter().categoryDetailSingleForWidth(cat_id);
        mCall.enqueue(this);
        return this;
    }
    public void showLoadingDialog(Context context, boolean isCancel) {

        // Each call builds a new dialog and overwrites the field, so only the latest one can be
        // dismissed through this object.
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
            mCall.cancel();
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // isSuccessful means a status from 200 through 299; any other status carries its text in
        // errorBody instead of body.
        if (response.isSuccessful()) {

            Object serviceResponse = response.body();

            if (serviceResponse == null) {
                mOnWidthApiListener.onWidthApiFailure(serviceResponse);
            } else {
                mOnWidthApiListener.onWidthApiSuccess(serviceResponse);
            }
        } else {
            try {
                mOnWidthApiListener.onWidthApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // t.getMessage() may be null, for example for an exception created without a message.
        mOnWidthApiListener.onWidthApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnWidthApiListener {

        void onWidthApiSuccess(Object serviceResponse);

        void onWidthApiFailure(Object serviceResponse);

        void onWidthApiException(String exception);
    }


}
