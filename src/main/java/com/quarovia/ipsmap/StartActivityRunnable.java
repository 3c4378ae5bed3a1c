/*
 * Deferred task that starts one stored intent through IpsMapSdk.context2. That context is not an
 * Activity, so the intent needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.quarovia.ipsmap;

import android.content.Intent;

final class StartActivityRunnable implements Runnable {

  private final Intent intent;

  private StartActivityRunnable(Intent intent){
    this.intent = intent;
  }

  public static Runnable create(Intent intent){
    return new StartActivityRunnable(intent);
  }

  @Override
  public void run() {
    IpsMapSdk.context2.startActivity(intent);
  }
}
