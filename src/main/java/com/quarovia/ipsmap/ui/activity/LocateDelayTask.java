package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to FloorChangeListener.redrawRoute; it keeps a strong reference to its
 * owner.
 */
final class LocateDelayTask implements Runnable {
    private final FloorChangeListener  owner;

    private LocateDelayTask(FloorChangeListener owner) {
        this.owner = owner;
    }

    public static Runnable create(FloorChangeListener owner) {
        return new LocateDelayTask(owner);
    }

    @Override
    public void run() {
        FloorChangeListener.redrawRoute(owner);
    }
}
