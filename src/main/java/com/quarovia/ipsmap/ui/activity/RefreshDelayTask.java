package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$13.access$5000; it keeps a strong reference to its
 * owner.
 */
final class RefreshDelayTask implements Runnable {
    private final IpsMapActivity$13  owner;

    private RefreshDelayTask(IpsMapActivity$13 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$13 owner) {
        return new RefreshDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$13.access$5000(owner);
    }
}
