package com.quarovia.ipsmap.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to IpsMapActivity$11.access$5000.
 */
final class CaptureActionClickListener implements View.OnClickListener {
    private final IpsMapActivity$11  owner;

    private CaptureActionClickListener(IpsMapActivity$11 owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(IpsMapActivity$11 owner) {
        return new CaptureActionClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        IpsMapActivity$11.access$5000(owner, v);
    }
}
