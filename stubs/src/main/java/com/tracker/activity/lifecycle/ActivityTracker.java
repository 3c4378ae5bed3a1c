// Stand-in for com.tracker.activity.lifecycle.ActivityTracker (library not identified, not served): lifecycle callbacks that know the activity below the top one.
package com.tracker.activity.lifecycle;

import android.app.Activity;

import com.framework.app.base.ActivityStack;

import java.util.Vector;

/**
 * Tracks the live activities through the lifecycle callbacks of {@link ActivityStack} (it is one,
 * so the same object can serve as the app's activity stack) and answers the previous activity: the
 * one just below the top of the stack, that a swipe-back gesture reveals.
 */
public class ActivityTracker extends ActivityStack {

    /** The activity created just before the newest live one, or null when there is none. */
    public Activity getPreviousActivity() {
        Vector<Activity> activities = getActivities();
        synchronized (activities) {
            int size = activities.size();
            return size >= 2 ? activities.get(size - 2) : null;
        }
    }
}
