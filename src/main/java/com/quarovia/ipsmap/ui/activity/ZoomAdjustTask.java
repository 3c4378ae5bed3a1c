package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to NavigationRoutingListener.zoomOutOneLevel; it keeps a strong reference to its
 * owner.
 */
final class ZoomAdjustTask implements Runnable {
    private final NavigationRoutingListener owner;

    private ZoomAdjustTask(NavigationRoutingListener owner) {
        this.owner = owner;
    }

    public static Runnable create(NavigationRoutingListener owner) {
        return new ZoomAdjustTask(owner);
    }

    @Override
    public void run() {
        NavigationRoutingListener.zoomOutOneLevel(owner);
    }
}
