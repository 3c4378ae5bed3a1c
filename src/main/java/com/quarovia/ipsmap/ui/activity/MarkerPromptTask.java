package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.navigation.MarkerItem;

/**
 * Captures the marker when created and passes it to IpsMapActivity$22.access$5100 when run.
 */
final class MarkerPromptTask implements Runnable {
    private final IpsMapActivity$22 owner;
    private final MarkerItem item;

    private MarkerPromptTask(IpsMapActivity$22 owner, MarkerItem item) {
        this.owner = owner;
        this.item = item;
    }

    public static Runnable create(IpsMapActivity$22 owner, MarkerItem item) {
        return new MarkerPromptTask(owner, item);
    }

    @Override
    public void run() {
        IpsMapActivity$22.access$5100(owner, item);
    }
}
