package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.ui.widget.StateSelectorView.StateListener;

/**
 * State listener that passes each new state value unchanged to IpsMapActivity$11.access$5200.
 */
final class ValueChangeListener implements StateListener {
    private final IpsMapActivity$11  owner;

    private ValueChangeListener(IpsMapActivity$11 owner) {
        this.owner = owner;
    }

    public static StateListener create(IpsMapActivity$11 owner) {
        return new ValueChangeListener(owner);
    }

    @Override
    public void onStateChange(int state) {
        IpsMapActivity$11.access$5200(owner, state);
    }
}
