package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$22.access$4900; it keeps a strong reference to its
 * owner.
 */
final class RouteStartTask implements Runnable {
    private final IpsMapActivity$22 owner;

    private RouteStartTask(IpsMapActivity$22 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$22 owner) {
        return new RouteStartTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$22.access$4900(owner);
    }
}
