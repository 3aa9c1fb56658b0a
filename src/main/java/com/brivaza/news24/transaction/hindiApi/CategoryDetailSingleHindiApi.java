/*
 * Requests a single category entry for catId through
 * RestAdapterHindi.getAdapter().categoryDetailSingleHindi and reports it to an
 * OnCategoryDetailSingleHindiApiListener. The chainable connect starts the asynchronous call and
 * stores it for cancel, and showLoadingDialog, if used, stores the dialog for the callbacks to
 * close. onResponse maps a 2xx body to success, a missing 2xx body to failure, and any other
 * status to the exception callback with the error text. onFailure sends transport errors and
 * cancellation to the exception callback. The listener is used without a null check, so it has to
 * be non-null.
 */
package com.brivaza.news24.transaction.hindiApi;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetailSingleHindiApi implements Callback<Object> {
    private static final String TAG = CategoryDetailSingleHindiApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnCategoryDetailSingleHindiApiListener mOnCategoryDetailSingleHindiApiListener;
    public CategoryDetailSingleHindiApi(OnCategoryDetailSingleHindiApiListener listener) {
        mOnCategoryDetailSingleHindiApiListener = listener;
    }

    public CategoryDetailSingleHindiApi connect(String catId) {

        mCall = RestAdapterHindi.getAdapter().categoryDetailSingleHindi(catId);
        mCall.enqueue(this);
        return this;
    }



    /**
     * The dialog is indeterminate, showing activity without progress, and the context must be one
     * that can host a dialog, such as an Activity.
     */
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
            // Cancelling a call that has already finished has no effect; a call still in flight
            // ends in onFailure.
            mCall.cancel();
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {

            Object serviceResponse = response.body();

            if (serviceResponse == null) {
                // serviceResponse is always null at this point.
                mOnCategoryDetailSingleHindiApiListener.onCategoryDetailSingleHindiApiFailure(serviceResponse);
            } else {
                mOnCategoryDetailSingleHindiApiListener.onCategoryDetailSingleHindiApiSuccess(serviceResponse);
            }
        } else {
            try {
                // When the error body can be read, the listener gets its text as is; an
                // IOException while reading skips the listener, but the dialog is still closed
                // below.
                mOnCategoryDetailSingleHindiApiListener.onCategoryDetailSingleHindiApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        mOnCategoryDetailSingleHindiApiListener.onCategoryDetailSingleHindiApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnCategoryDetailSingleHindiApiListener {

        void onCategoryDetailSingleHindiApiSuccess(Object serviceResponse);

        void onCategoryDetailSingleHindiApiFailure(Object serviceResponse);

        void onCategoryDetailSingleHindiApiException(String exception);
    }
}
