/*
 * Bridges lifecycle events to SelectMedicalCardBlock. It forwards only ON_RESUME, to the target's
 * onResume.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SelectMedicalCardBlock_LifecycleAdapter implements GeneratedAdapter {
    final SelectMedicalCardBlock target;

    SelectMedicalCardBlock_LifecycleAdapter(SelectMedicalCardBlock target
    ) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches are skipped, since the target observes only ON_RESUME.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, the call runs only if the logger approves it, so onResume
            // runs once per event.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                target.onResume();
            }
            return;
        }
    }
}
