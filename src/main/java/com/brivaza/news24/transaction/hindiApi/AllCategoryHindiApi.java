/*
 * Fetches the full category list from the Hindi adapter without any argument and reports it to an
 * OnallCategoryHindiApiListener. connect builds the Call from
 * RestAdapterHindi.getAdapter().allCatrogyHindiIn(), keeps it for cancel, and enqueues this
 * object, so Retrofit later calls onResponse or onFailure. A dialog created by showLoadingDialog
 * stays open until one of those callbacks dismisses it. In onResponse, the dialog is dismissed
 * only when the listener field is non-null, and any Exception from that step is caught.
 */
package com.brivaza.news24.transaction.hindiApi;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCategoryHindiApi implements Callback<Object> {


    private static final String TAG = AllCategoryHindiApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnallCategoryHindiApiListener mOnallCategoryHindiApiListener;

    public AllCategoryHindiApi(OnallCategoryHindiApiListener listener) {
        mOnallCategoryHindiApiListener = listener;
    }

    public AllCategoryHindiApi connect() {

        mCall = RestAdapterHindi.getAdapter().allCatrogyHindiIn();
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
            // This is a no-op when showLoadingDialog was never called, or when the user has
            // already closed a cancelable dialog.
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

            if (serviceResponse == null) {
                mOnallCategoryHindiApiListener.onallCategoryHindiApiFailure(serviceResponse);
            } else {
                mOnallCategoryHindiApiListener.onallCategoryHindiApiSuccess(serviceResponse);
            }
        } else {
            try {
                // errorBody().string() reads the whole error response as text; if reading throws
                // IOException, the catch ends the branch without a listener call, though the
                // dialog is still dismissed below.
                mOnallCategoryHindiApiListener.onallCategoryHindiApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        // Any Exception thrown while dismissing is caught here, so onResponse returns normally to
        // Retrofit.
        try {
            if (mOnallCategoryHindiApiListener != null) {
                dismissLoadingDialog();
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // This path also runs after cancel, passing the message of the cancellation exception.
        mOnallCategoryHindiApiListener.onallCategoryHindiApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnallCategoryHindiApiListener {

        void onallCategoryHindiApiSuccess(Object serviceResponse);

        void onallCategoryHindiApiFailure(Object serviceResponse);

        void onallCategoryHindiApiException(String exception);
    }

}
