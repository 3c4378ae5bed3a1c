package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to CompassRenderListener.showCompassOverlay; it keeps a strong reference to its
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
        CompassRenderListener.showCompassOverlay(owner);
    }
}
