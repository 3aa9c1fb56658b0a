/*
 * Fetches the details for one category id via RestAdapterHindi.getAdapter().categoryDetailHindi
 * and delivers the outcome to an OnCategoryDetailHindiApiListener. Fields hold the pending Call,
 * the optional ProgressDialog and the listener, and they are shared between the caller-facing
 * methods and Retrofit's callbacks. connect must run before cancel has any effect, and
 * showLoadingDialog must run before dismissLoadingDialog does anything. Each callback notifies the
 * listener first and then dismisses the dialog.
 */
package com.brivaza.news24.transaction.hindiApi;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetailHindiApi implements Callback<Object> {


    private static final String TAG = CategoryDetailHindiApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnCategoryDetailHindiApiListener mOnCategoryDetailHindiApiListener;

    public CategoryDetailHindiApi(OnCategoryDetailHindiApiListener listener) {
        mOnCategoryDetailHindiApiListener = listener;
    }

    public CategoryDetailHindiApi connect(String catId) {

        mCall = RestAdapterHindi.getAdapter().categoryDetailHindi(catId);
        // enqueue does not block, so connect returns before any listener method runs.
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
            mCall.cancel();
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // For example, a 404 reply goes to the else branch, while a 200 reply whose body converts
        // to an object reaches onCategoryDetailHindiApiSuccess.
        if (response.isSuccessful()) {

            Object serviceResponse = response.body();

            if (serviceResponse == null) {
                mOnCategoryDetailHindiApiListener.onCategoryDetailHindiApiFailure(serviceResponse);
            } else {
                mOnCategoryDetailHindiApiListener.onCategoryDetailHindiApiSuccess(serviceResponse);
            }
        } else {
            try {
                // The error body is read as one string and handed over unparsed.
                mOnCategoryDetailHindiApiListener.onCategoryDetailHindiApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        mOnCategoryDetailHindiApiListener.onCategoryDetailHindiApiException(t.getMessage());
        // Dismissal follows the listener call, so the dialog stays up while the listener handles
        // the error.
        dismissLoadingDialog();
    }

    public interface OnCategoryDetailHindiApiListener {

        void onCategoryDetailHindiApiSuccess(Object serviceResponse);

        void onCategoryDetailHindiApiFailure(Object serviceResponse);

        void onCategoryDetailHindiApiException(String exception);
    }
}
