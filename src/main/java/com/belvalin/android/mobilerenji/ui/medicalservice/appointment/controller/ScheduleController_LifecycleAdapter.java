/*
 * Routes the owner's lifecycle events to the controller: ON_DESTROY calls onDestroy, while onAny
 * dispatches and other events do nothing.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.controller;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ScheduleController_LifecycleAdapter implements GeneratedAdapter {
    final ScheduleController mReceiver;

    ScheduleController_LifecycleAdapter(ScheduleController receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if(onAny) {
            ;
        } else if(event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is present, the call runs only if the logger approves it, so onDestroy
            // is not invoked twice for one event.
            if(!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
