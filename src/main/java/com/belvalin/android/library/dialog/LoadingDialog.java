package com.belvalin.android.library.dialog;

import android.content.Context;

/**
 * Progress spinner without a message, shown while a list loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
