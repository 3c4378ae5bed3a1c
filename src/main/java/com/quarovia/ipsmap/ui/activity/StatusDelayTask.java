package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$20.access$4900; it keeps a strong reference to its
 * owner.
 */
final class StatusDelayTask implements Runnable {
    private final IpsMapActivity$20  owner;

    private StatusDelayTask(IpsMapActivity$20 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$20 owner) {
        return new StatusDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$20.access$4900(owner);
    }
}
