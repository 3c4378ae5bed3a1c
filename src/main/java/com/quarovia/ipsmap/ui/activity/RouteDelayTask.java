package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to CompassRenderListener.access$4900; it keeps a strong reference to its
 * owner.
 */
final class RouteDelayTask implements Runnable {
    private final CompassRenderListener  owner;

    private RouteDelayTask(CompassRenderListener owner) {
        this.owner = owner;
    }

    public static Runnable create(CompassRenderListener owner) {
        return new RouteDelayTask(owner);
    }

    @Override
    public void run() {
        CompassRenderListener.access$4900(owner);
    }
}
