package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$14.access$4900; it keeps a strong reference to its
 * owner.
 */
final class LocateDelayTask implements Runnable {
    private final IpsMapActivity$14  owner;

    private LocateDelayTask(IpsMapActivity$14 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$14 owner) {
        return new LocateDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$14.access$4900(owner);
    }
}
