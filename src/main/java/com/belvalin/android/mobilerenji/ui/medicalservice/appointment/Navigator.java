package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.ui.base.FragmentNavigator;

import java.util.Vector;

/**
 * Pushes the next booking fragment in the activity that hosts the booking screens. Nothing happens
 * when that activity is not a FragmentNavigator.
 */
public class Navigator {

    private Navigator() {
    }

    /**
     * Shows next over current, in the activity current is attached to.
     */
    public static void navigate(Fragment current, Fragment next) {
        Activity activity = current.getActivity();
        if (activity instanceof FragmentNavigator) {
            ((FragmentNavigator) activity).switchFragment(current, next);
        }
    }

    /**
     * Goes back to the fragment tagged fromTag and shows next from there, in the activity on top
     * of the stack.
     */
    public static void navigate(String fromTag, Fragment next) {
        Activity activity = topActivity();
        if (activity instanceof FragmentNavigator) {
            ((FragmentNavigator) activity).switchFragmentByTag(fromTag, next);
        }
    }

    /**
     * The newest live activity the application tracks, or null when there is none.
     */
    private static Activity topActivity() {
        Vector<Activity> activities = AppApplication.getInstance().getActivityTracker().getActivities();
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
