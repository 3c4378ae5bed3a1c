package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to PositionUpdateListener.onLocateTimeout; it keeps a strong reference to its
 * owner.
 */
final class CaptureDelayTask implements Runnable {
    private final PositionUpdateListener  owner;

    private CaptureDelayTask(PositionUpdateListener owner) {
        this.owner = owner;
    }

    public static Runnable create(PositionUpdateListener owner) {
        return new CaptureDelayTask(owner);
    }

    @Override
    public void run() {
        PositionUpdateListener.onLocateTimeout(owner);
    }
}
