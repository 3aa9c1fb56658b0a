/*
 * Sends one asynchronous request for catId through
 * RestAdapterHindi.getAdapter().categoryDetailSingleForWidthHindi and routes the result to an
 * OnCategoryWidthHindiApiListener. A typical use chains construction, connect and
 * showLoadingDialog, after which Retrofit calls onResponse or onFailure on this instance. Both
 * callbacks share the mProgressDialog field with showLoadingDialog and dismissLoadingDialog, and
 * the mCall field with cancel. The listener receives one of its three methods per completed
 * request, except when a non-2xx error body cannot be read.
 */
package com.brivaza.news24.transaction.hindiApi;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryWidthHindiApi  implements Callback<Object> {
    private static final String TAG = CategoryWidthHindiApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnCategoryWidthHindiApiListener mOnCategoryWidthHindiApiListener;
    public CategoryWidthHindiApi(OnCategoryWidthHindiApiListener listener) {
        mOnCategoryWidthHindiApiListener = listener;
    }

    public CategoryWidthHindiApi connect(String catId) {

        mCall = RestAdapterHindi.getAdapter().categoryDetailSingleForWidthHindi(catId);
        mCall.enqueue(this);
        return this;
    }



    public void showLoadingDialog(Context context, boolean isCancel) {

        // Calling this twice creates a second dialog and loses the reference to the first, which
        // dismissLoadingDialog then cannot close.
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

        // The isShowing check lets both the caller and the callbacks call this without error.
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
        if (response.isSuccessful()) {

            Object serviceResponse = response.body();

            // With a 2xx status but no body, for example HTTP 204, the failure callback gets null.
            if (serviceResponse == null) {
                mOnCategoryWidthHindiApiListener.onCategoryWidthHindiApiFailure(serviceResponse);
            } else {
                mOnCategoryWidthHindiApiListener.onCategoryWidthHindiApiSuccess(serviceResponse);
            }
        } else {
            try {
                mOnCategoryWidthHindiApiListener.onCategoryWidthHindiApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Runs on network failure, on a body that cannot be converted, and after cancel.
        mOnCategoryWidthHindiApiListener.onCategoryWidthHindiApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnCategoryWidthHindiApiListener {

        void onCategoryWidthHindiApiSuccess(Object serviceResponse);

        void onCategoryWidthHindiApiFailure(Object serviceResponse);

        void onCategoryWidthHindiApiException(String exception);
    }
}
