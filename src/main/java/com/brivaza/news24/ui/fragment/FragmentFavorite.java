/*
 * Shows the favorite layout inside ActivityDashboard with the shared header turned on: back arrow
 * and Favorite title shown, menu icon and language control hidden. The activity's drawer is locked
 * closed while the fragment lives and unlocked in onDestroy, so both steps need the host to be an
 * ActivityDashboard.
 */
package com.brivaza.news24.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brivaza.news24.R;
import com.brivaza.news24.base.BaseFragment;
import com.brivaza.news24.ui.activity.ActivityDashboard;

public class FragmentFavorite extends BaseFragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Runs before the view is returned, so the header and the drawer lock apply as soon as the
        // view is created.
        setheader();
        return view;
    }

    public void setheader() {
        setHeaderVisiblity(true);
        setHeaderBackArrow(true, R.mipmap.back_icon);
        setHeaderMenuImage(false, R.mipmap.nav_icon);
        setRightLanguage(false);
        setHederText(true, getString(R.string.Favorite));
        ((ActivityDashboard) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ActivityDashboard) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
