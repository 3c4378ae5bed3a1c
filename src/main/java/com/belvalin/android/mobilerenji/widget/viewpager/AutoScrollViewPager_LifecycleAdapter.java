/*
 * Forwards lifecycle events to an AutoScrollViewPager: ON_START calls onStart, ON_STOP calls
 * onStop, and every other event does nothing. Calls made for any event return at once. When a
 * MethodCallsLogger is passed, a method runs only if the logger approves that call.
 */
package com.belvalin.android.mobilerenji.widget.viewpager;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class AutoScrollViewPager_LifecycleAdapter implements GeneratedAdapter {

    final AutoScrollViewPager target;

    AutoScrollViewPager_LifecycleAdapter(AutoScrollViewPager target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The pager has no any-event handler, so these calls have nothing to do.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                target.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                target.onStop();
            }
            return;
        }
    }
}
