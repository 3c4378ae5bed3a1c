package com.belvalin.android.mobilerenji.ui.navigation;

import android.support.v4.app.Fragment;

/**
 * Fragment pushes made from a fragment, as FragmentNavigator.switchFragment(this, next): they go
 * to the host activity when it is a ui.base.FragmentNavigator (BaseActivity is one).
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    public static void switchFragment(Fragment currentFragment, Fragment newFragment) {
        if (currentFragment.getActivity() instanceof com.belvalin.android.mobilerenji.ui.base.FragmentNavigator) {
            ((com.belvalin.android.mobilerenji.ui.base.FragmentNavigator) currentFragment.getActivity())
                    .switchFragment(currentFragment, newFragment);
        }
    }

    public static void start(Fragment currentFragment, Fragment newFragment) {
        switchFragment(currentFragment, newFragment);
    }

    public static void navigate(Fragment currentFragment, Fragment newFragment) {
        switchFragment(currentFragment, newFragment);
    }
}
