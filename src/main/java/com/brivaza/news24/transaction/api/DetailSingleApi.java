/*
 * Fetches a single detail record for an id through the shared RestAdapter and hands the parsed
 * body to a listener. The caller constructs it with a listener, calls connect() to enqueue the
 * request, and may show a "Loading" dialog. The Retrofit callbacks route the result to one
 * listener method and then dismiss that dialog. mCall and mProgressDialog hold the latest request
 * and dialog for cancel() and dismissLoadingDialog().
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailSingleApi implements Callback<Object> {

    private static final String TAG = DetailSingleApi.class.getSimpleName();

    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnDetailSingleApiListener mOnDetailSingleApiListener;

    public DetailSingleApi(OnDetailSingleApiListener onDetailSingleApiListener) {
        mOnDetailSingleApiListener = onDetailSingleApiListener;
    }

    /**
     * cat_id is forwarded unchanged to categoryDetailSingle; the method returns before the reply
     * arrives.
     */
    public DetailSingleApi connect(String cat_id) {
        mCall = RestAdapter.getAdapter().categoryDetailSingle(cat_id);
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
     * Closing is skipped when no dialog exists or it is already hidden, so repeated calls do
     * nothing extra.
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
        // Example: a 200 reply with a body calls success, a 204 reply calls failure(null), and a
        // 500 calls exception with the error body text.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnDetailSingleApiListener.onDetailSingleApiFailure(data);
            } else {
                mOnDetailSingleApiListener.onDetailSingleApiSuccess(data);
            }
        } else {
            try {
                // An IOException while reading the error body is swallowed, so no listener method
                // runs for that reply.
                mOnDetailSingleApiListener.onDetailSingleApiException(response.errorBody().string());
            } catch (IOException ignored) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Covers network errors, conversion errors and cancel(); getMessage() can be null.
        mOnDetailSingleApiListener.onDetailSingleApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnDetailSingleApiListener {

        void onDetailSingleApiSuccess(Object response);

        void onDetailSingleApiFailure(Object response);

        void onDetailSingleApiException(String response);
    }
}
