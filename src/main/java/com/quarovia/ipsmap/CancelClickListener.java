/*
 * Shared, stateless negative-button handler for the clipboard map-link dialog: each click is
 * forwarded to IpsMapSdk.onDialogCancel, which clears the clipboard.
 */
package com.quarovia.ipsmap;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

  private static final CancelClickListener INSTANCE = new CancelClickListener();

  private CancelClickListener(){

  }

  public static DialogInterface.OnClickListener getInstance(){
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    IpsMapSdk.onDialogCancel(dialog, which);
  }
}
