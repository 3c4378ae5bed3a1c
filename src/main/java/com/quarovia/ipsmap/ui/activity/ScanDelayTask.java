package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to MapTapListener.focusStartFloor; it keeps a reference to its owner.
 */
final class ScanDelayTask implements Runnable {
    private final MapTapListener  owner;

    private ScanDelayTask(MapTapListener owner) {
        this.owner = owner;
    }

    public static Runnable create(MapTapListener owner) {
        return new ScanDelayTask(owner);
    }

    @Override
    public void run() {
        MapTapListener.focusStartFloor(owner);
    }
}
