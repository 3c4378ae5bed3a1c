package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to MapTapListener.focusEndFloor; it keeps a strong reference to its
 * owner.
 */
final class RefreshDelayTask implements Runnable {
    private final MapTapListener  owner;

    private RefreshDelayTask(MapTapListener owner) {
        this.owner = owner;
    }

    public static Runnable create(MapTapListener owner) {
        return new RefreshDelayTask(owner);
    }

    @Override
    public void run() {
        MapTapListener.focusEndFloor(owner);
    }
}
