package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$20.access$5100; it keeps a strong reference to its
 * owner.
 */
final class CleanupDelayTask implements Runnable {
    private final IpsMapActivity$20  owner;

    private CleanupDelayTask(IpsMapActivity$20 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$20 owner) {
        return new CleanupDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$20.access$5100(owner);
    }
}
