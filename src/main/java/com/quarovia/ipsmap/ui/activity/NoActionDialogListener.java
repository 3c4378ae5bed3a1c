/*
 * Dialog button handler for a choice that needs no work; onClick returns at once for any dialog
 * and button index.
 */
package com.quarovia.ipsmap.ui.activity;

import android.content.DialogInterface;

class NoActionDialogListener
 implements DialogInterface.OnClickListener
{

    NoActionDialogListener(IpsMapActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The click performs no action here.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }

    final IpsMapActivity activity;
}
