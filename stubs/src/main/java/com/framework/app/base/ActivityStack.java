// Stand-in for com.framework.app.base.ActivityStack (library not identified, not served): the live activities in creation order.
package com.framework.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Vector;

/**
 * Keeps every created and not yet destroyed activity, oldest first. Register it with
 * {@link Application#registerActivityLifecycleCallbacks}.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private final Vector<Activity> activities = new Vector<>();

    /** The live activities, oldest first; the last one is the top of the stack. */
    public Vector<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
