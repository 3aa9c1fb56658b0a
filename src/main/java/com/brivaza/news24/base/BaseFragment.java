/*
 * Base fragment for screens hosted in ActivityDashboard. It forwards header, search, back-arrow,
 * title and language toggles to that activity, asks the host BaseAppCompatActivity whether a
 * network is available, shows a modal error dialog, and swaps fragments into a container with a
 * back-stack entry. The header helpers do nothing while the fragment has no activity, but
 * isNetworkAvailable and setFragment use the activity directly, so they must only run while the
 * fragment is attached.
 */
package com.brivaza.news24.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivaza.news24.R;
import com.brivaza.news24.ui.activity.ActivityDashboard;

public class BaseFragment extends Fragment {

    /**
     * Holds the most recently shown error dialog; each displayErrorDialog call replaces the
     * reference and leaves any earlier dialog as it was.
     */
    private AlertDialog mErrorDialog;

    public void setHeaderVisiblity(boolean isShow) {
        // The null check makes this and the following setters no-ops before attach or after
        // detach; while attached, the host must be an ActivityDashboard or the cast throws
        // ClassCastException.
        if (getActivity() != null) {
            ((ActivityDashboard) getActivity()).setVisiblityHeader(isShow);
        }
    }

    public void setHeaderMenuImage(boolean isShow, int mImageResourse) {
        if (getActivity() != null) {
            ((ActivityDashboard) getActivity()).setHeaderMenu(isShow, mImageResourse);
        }
    }

    public void setSearchImage(boolean isShow, int mImageResourse) {
        if (getActivity() != null) {
            ((ActivityDashboard) getActivity()).setSearchButton(isShow, mImageResourse);
        }
    }

    public void setHeaderBackArrow(boolean isShow, int mImageResourse) {
        if (getActivity() != null) {
            ((ActivityDashboard) getActivity()).setHeaderBack(isShow, mImageResourse);
        }
    }

    public void setHederText(boolean isShow, String mLabel) {
        if (getActivity() != null) {
            ((ActivityDashboard) getActivity()).setHeaderTextView(isShow, mLabel);
        }
    }

    public void setRightLanguage(boolean isShow) {
        if (getActivity() != null) {
            ((ActivityDashboard) getActivity()).setRightLanguageForApp(isShow);
        }
    }

    public boolean isNetworkAvailable() {
        // Unlike the header helpers there is no attach check here, so the host must be present and
        // be a BaseAppCompatActivity when this is called.
        return ((BaseAppCompatActivity) getActivity()).isNetworkAvailable();
    }

    public void displayErrorDialog(String title, String message) {
        if (getActivity() != null) {
            // The dialog is built non-cancelable, so a back press or an outside tap leaves it
            // open; only the dismiss button closes it.
            mErrorDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_error_24dp))
                    .setCancelable(false)
                    .setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            mErrorDialog.show();
        }
    }

    public void setFragment(int replaceFrame, Fragment fragment, boolean isAnim) {
        FragmentTransaction ft = ((ActivityDashboard) getActivity()).getSupportFragmentManager().beginTransaction();
        if (isAnim) {
            ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
        }
        // The fragment's simple class name is used as both the transaction tag and the back-stack
        // name, so a DetailFragment is tagged "DetailFragment". A back press pops this replace,
        // playing the left_in/right_out pop animations when isAnim was set.
        ft.replace(replaceFrame, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName()).commit();
    }
}
