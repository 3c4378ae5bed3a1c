package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$22.access$5000; it keeps a strong reference to its
 * owner.
 */
final class ZoomAdjustTask implements Runnable {
    private final IpsMapActivity$22 owner;

    private ZoomAdjustTask(IpsMapActivity$22 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$22 owner) {
        return new ZoomAdjustTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$22.access$5000(owner);
    }
}
