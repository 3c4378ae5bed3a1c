package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$19.access$4900; it keeps a strong reference to its
 * owner.
 */
final class RouteDelayTask implements Runnable {
    private final IpsMapActivity$19  owner;

    private RouteDelayTask(IpsMapActivity$19 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$19 owner) {
        return new RouteDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$19.access$4900(owner);
    }
}
