package com.quarovia.ipsmap.ui.activity;

import android.content.DialogInterface;

class IpsMapActivity$18
 implements DialogInterface.OnClickListener
{

    IpsMapActivity$18(IpsMapActivity ipsmapactivity)
    {
        activity = ipsmapactivity;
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
