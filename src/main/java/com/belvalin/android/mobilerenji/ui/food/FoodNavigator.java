package com.belvalin.android.mobilerenji.ui.food;

import android.support.v4.app.Fragment;

import com.belvalin.android.mobilerenji.ui.base.FragmentNavigator;

/**
 * Page pushes inside FoodActivity: the next page is added over the current one through the
 * hosting activity's FragmentNavigator, so back returns to the current page.
 */
public final class FoodNavigator {

    private FoodNavigator() {
    }

    public static void open(Fragment current, Fragment next) {
        ((FragmentNavigator) current.getActivity()).switchFragment(current, next);
    }
}
