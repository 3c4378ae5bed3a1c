package com.quarovia.ipsmap.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to PositionUpdateListener.access$5100.
 */
final class IpsMapCaptureClickListener implements View.OnClickListener {
    private final PositionUpdateListener  owner;

    private IpsMapCaptureClickListener(PositionUpdateListener owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(PositionUpdateListener owner) {
        return new IpsMapCaptureClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        PositionUpdateListener.access$5100(owner, v);
    }
}
