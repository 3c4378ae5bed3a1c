package com.belvalin.android.mobilerenji.ui.base;

import android.support.v4.app.Fragment;

/**
 * Implemented by the host activity; BaseFragment reaches it through activityCallback.
 */
public interface FragmentNavigator {
    void switchFragment(Fragment currentFragment, Fragment newFragment);

    void switchFragmentByTag(String fromTag, Fragment newFragment);

    void showProgressDialog(String tag);

    void showContent();

}
