/*
 * Wraps an AlertDialog that either constructor builds and shows at once, with a confirm button and
 * optionally a cancel button. isShowing and dismiss forward to that dialog.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quarovia.ipsmap.R;

public class ConfirmAlertDialog {
    private AlertDialog alertDialog;
    public ConfirmAlertDialog(Context context, String title, DialogInterface.OnClickListener positiveBtnListener, DialogInterface.OnClickListener neatveBtnListener) {
        // The two-button form cannot be closed by back press or an outside touch, so one of its
        // two listeners must handle the choice.
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(R.string.ipsmap_confirm, positiveBtnListener)
                .setNegativeButton(R.string.ipsmap_cancel, neatveBtnListener).show();
    }

    public boolean isShowing(){
        return alertDialog.isShowing();
    }

    public ConfirmAlertDialog(Context context, String title, DialogInterface.OnClickListener positiveBtnListener) {
         alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(R.string.ipsmap_confirm, positiveBtnListener).show();
    }

    public void dismiss(){
        if (alertDialog != null)
            alertDialog.dismiss();
    }
}
