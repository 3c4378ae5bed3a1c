/*
 * Forwards lifecycle events to a ScrollNewsBar: ON_START calls onStart and ON_STOP calls onStop.
 * Any other event, or an ON_ANY pass, does nothing.
 */
package com.belvalin.android.mobilerenji.ui.index;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ScrollNewsBar_LifecycleAdapter implements GeneratedAdapter {
  final ScrollNewsBar target;

  ScrollNewsBar_LifecycleAdapter(ScrollNewsBar target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger the call always runs; with one, it runs only if the logger approves it,
      // which keeps a method from firing twice in one dispatch.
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
