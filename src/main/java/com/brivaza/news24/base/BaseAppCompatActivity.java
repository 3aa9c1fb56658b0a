package com.brivaza.news24.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivaza.news24.utils.NetworkConnectionUtil;

/**
 * Base of the app's activities: network check, toasts and fragment placement shared by the
 * screens and their fragments.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    public boolean isNetworkAvailable() {
        return NetworkConnectionUtil.isNetworkAvailable(this);
    }

    public void displayShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void displayLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces whatever the container holds; no back-stack entry is added.
     */
    public void setFragmentWithoutBackStack(int replaceFrame, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(replaceFrame, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
