package com.quarovia.ipsmap.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to IpsMapActivity$11.access$5100.
 */
final class IpsMapCaptureClickListener implements View.OnClickListener {
    private final IpsMapActivity$11  owner;

    private IpsMapCaptureClickListener(IpsMapActivity$11 owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(IpsMapActivity$11 owner) {
        return new IpsMapCaptureClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        IpsMapActivity$11.access$5100(owner, v);
    }
}
