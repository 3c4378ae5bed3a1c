package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to NavigationRoutingListener.prepareGuide; it keeps a strong reference to its
 * owner.
 */
final class RouteStartTask implements Runnable {
    private final NavigationRoutingListener owner;

    private RouteStartTask(NavigationRoutingListener owner) {
        this.owner = owner;
    }

    public static Runnable create(NavigationRoutingListener owner) {
        return new RouteStartTask(owner);
    }

    @Override
    public void run() {
        NavigationRoutingListener.prepareGuide(owner);
    }
}
