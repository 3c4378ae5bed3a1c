/*
 * Bridges lifecycle events to ScheduleRvWithTimePicker. It forwards only ON_START, to the target's
 * onStart.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ScheduleRvWithTimePicker_LifecycleAdapter implements GeneratedAdapter {
    final ScheduleRvWithTimePicker target;

    ScheduleRvWithTimePicker_LifecycleAdapter(ScheduleRvWithTimePicker target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all ON_ANY dispatches are ignored, since the target handles only ON_START.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the call runs only if the logger approves it. This keeps
            // onStart from running twice for the same event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                target.onStart();
            }
            return;
        }
    }
}
