/*
 * Fetches one page of a category's items from one of two backends, picked by the language
 * argument, and passes the result to a listener. Both RestAdapter and RestAdapterHindi expose
 * categoryItemListPagination, so only the adapter differs between the two paths. The enqueued call
 * is stored for cancel(). Its Retrofit callbacks choose success, failure or exception on the
 * listener and then dismiss any "Loading" dialog opened through showLoadingDialog.
 */
package com.brivaza.news24.transaction.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.brivaza.news24.transaction.RestAdapter;
import com.brivaza.news24.transaction.RestAdapterHindi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListPaginationApi implements Callback<Object> {

    private static final String TAG = CategoryListPaginationApi.class.getSimpleName();

    private Call<Object> mCall;

    private ProgressDialog mProgressDialog;
    private OnCategoryListPaginationApiListener mOnCategoryListPaginationApiListener;

    public CategoryListPaginationApi(OnCategoryListPaginationApiListener onCategoryListPaginationApiListener) {
        mOnCategoryListPaginationApiListener = onCategoryListPaginationApiListener;
    }

    /**
     * Only the exact lowercase string "english" selects RestAdapter; "English", null or any other
     * value uses RestAdapterHindi. Example: connect("5", "english") goes to the default adapter,
     * connect("5", "English") to the Hindi one.
     */
    public CategoryListPaginationApi connect(String id,String language) {


        if ("english".equals(language)) {
            mCall = RestAdapter.getAdapter().categoryItemListPagination(id);
            mCall.enqueue(this);
        }else{
            mCall = RestAdapterHindi.getAdapter().categoryItemListPagination(id);
            mCall.enqueue(this);
        }
        return this;
    }

    /**
     * Creates a fresh dialog on every call and overwrites the field, so only the newest dialog is
     * closed by the callbacks.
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
        // Whichever adapter served the call, the reply is routed the same way: a null body to
        // failure, a body to success, and a non-2xx status to exception.
        if (response.isSuccessful()) {
            Object data = response.body();
            if (data == null) {
                mOnCategoryListPaginationApiListener.onCategoryListPaginationApiFailure(data);
            } else {
                mOnCategoryListPaginationApiListener.onCategoryListPaginationApiSuccess(data);
            }
        } else {
            try {
                mOnCategoryListPaginationApiListener.onCategoryListPaginationApiException(response.errorBody().string());
            } catch (IOException ignored) {
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Also reached after cancel(), so the listener's exception method sees cancellations as
        // well as network errors.
        mOnCategoryListPaginationApiListener.onCategoryListPaginationApiException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnCategoryListPaginationApiListener {

        void onCategoryListPaginationApiSuccess(Object response);

        void onCategoryListPaginationApiFailure(Object response);

        void onCategoryListPaginationApiException(String response);
    }
}
