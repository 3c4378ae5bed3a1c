/*
 * Confirm-button handler for the clipboard map-link dialog. It finishes the current activity when
 * that is an IpsMapActivity, then schedules the prepared intent to start one second later through
 * StartActivityRunnable. Finally it clears the clipboard so the link is not offered again.
 */
package com.quarovia.ipsmap;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.quarovia.ipsmap.ui.activity.IpsMapActivity;
import com.quarovia.sdk.core.util.AppUtils;

final class OpenMapClickListener implements DialogInterface.OnClickListener {

  private final Activity activity;
  private final Intent intent;

  private OpenMapClickListener(Activity activity, Intent intent){
    this.activity = activity;
    this.intent = intent;
  }

  public static DialogInterface.OnClickListener create(Activity activity, Intent intent){
    return new OpenMapClickListener(activity, intent);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.getClass() == IpsMapActivity.class) {
      activity.finish();
    }
    new Handler().postDelayed(StartActivityRunnable.create(intent),1000);
    // 清空剪贴板
    AppUtils.clearClipboard(IpsMapSdk.context2);
  }
}
