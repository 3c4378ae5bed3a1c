package com.belvalin.android.mobilerenji.ui.base;

import android.support.v4.app.Fragment;

/**
 * Implemented by the host activity; BaseFragment reaches it through activityCallback.
 */
public interface FragmentNavigator {
    void switchFragment(Fragment currentFragment, Fragment newFragment);

    void switchFragmentByTag(String fromTag, Fragment newFragment);

    void popBackTo(String tag);

    void goBack();

    // The same pushes and pops under the other names callers use.

    default void addFragment(Fragment currentFragment, Fragment newFragment) {
        switchFragment(currentFragment, newFragment);
    }

    default void addFragment(String fromTag, Fragment newFragment) {
        switchFragmentByTag(fromTag, newFragment);
    }

    default void startFragment(Fragment currentFragment, Fragment newFragment) {
        switchFragment(currentFragment, newFragment);
    }

    default void navigateTo(Fragment currentFragment, Fragment newFragment) {
        switchFragment(currentFragment, newFragment);
    }

    default void popBackStackTo(String tag) {
        popBackTo(tag);
    }

    /**
     * Pushes newFragment over currentFragment in the activity that hosts currentFragment, when
     * that activity is a FragmentNavigator.
     */
    static void switchFragment(BaseFragment currentFragment, Fragment newFragment) {
        if (currentFragment.getActivity() instanceof FragmentNavigator) {
            ((FragmentNavigator) currentFragment.getActivity()).switchFragment((Fragment) currentFragment, newFragment);
        }
    }

    static void start(Fragment currentFragment, Fragment newFragment) {
        if (currentFragment.getActivity() instanceof FragmentNavigator) {
            ((FragmentNavigator) currentFragment.getActivity()).switchFragment(currentFragment, newFragment);
        }
    }

    static void navigate(Fragment currentFragment, Fragment newFragment) {
        start(currentFragment, newFragment);
    }
}
