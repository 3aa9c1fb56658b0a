/*
 * Requests the list items for one category id through
 * RestAdapterHindi.getAdapter().allCatrogyListItemHindi and reports the result to an
 * OnAllCatrogyListItemHindiApiListener. The caller creates it with the listener, calls connect
 * with catId, and may then call showLoadingDialog on the returned instance. onResponse sorts a
 * reply into three cases: a 2xx reply with a body is a success, a 2xx reply without one is a
 * failure with null, and any other status is an exception carrying the error body text. onFailure
 * covers network errors and cancellation. Both callbacks close the dialog last, after the listener
 * has run.
 */
package com.brivaza.news24.transaction.hindiApi;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCatrogyListItemHindiApi  implements Callback<Object> {
    private static final String TAG = AllCatrogyListItemHindiApi.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Call<Object> mCall;
    private OnAllCatrogyListItemHindiApiListener mOnAllCatrogyListItemHindiApiListener;
    public AllCatrogyListItemHindiApi(OnAllCatrogyListItemHindiApiListener listener) {
        mOnAllCatrogyListItemHindiApiListener = listener;
    }

    public AllCatrogyListItemHindiApi connect(String catId) {

        // The Call is kept in mCall so cancel can stop it; calling connect twice replaces it, so
        // cancel reaches only the latest request.
        mCall = RestAdapterHindi.getAdapter().allCatrogyListItemHindi(catId);
        mCall.enqueue(this);
        return this;
    }



    /**
     * isCancel decides whether the back button may close the dialog; if it does,
     * dismissLoadingDialog later finds it not showing and does nothing.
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
            mCall.cancel();
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {

            Object serviceResponse = response.body();

            if (serviceResponse == null) {
                // serviceResponse is always null here, so the listener receives no data in this
                // case.
                mOnAllCatrogyListItemHindiApiListener.onAllCatrogyListItemHindiApiFailure(serviceResponse);
            } else {
                mOnAllCatrogyListItemHindiApiListener.onAllCatrogyListItemHindiApiSuccess(serviceResponse);
            }
        } else {
            try {
                mOnAllCatrogyListItemHindiApiListener.onAllCatrogyListItemHindiApiException(response.errorBody().string());
            } catch (IOException e) {
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Reached on connection errors, on a body that cannot be converted, and after cancel;
        // t.getMessage() may be null.
        mOnAllCatrogyListItemHindiApiListener.onAllCatrogyListItemHindiApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnAllCatrogyListItemHindiApiListener {

        void onAllCatrogyListItemHindiApiSuccess(Object serviceResponse);

        void onAllCatrogyListItemHindiApiFailure(Object serviceResponse);

        void onAllCatrogyListItemHindiApiException(String exception);
    }
}
