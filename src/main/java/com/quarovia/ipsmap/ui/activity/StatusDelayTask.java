package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to MapDownloadListener.onMapReady; it keeps a strong reference to its
 * owner.
 */
final class StatusDelayTask implements Runnable {
    private final MapDownloadListener  owner;

    private StatusDelayTask(MapDownloadListener owner) {
        this.owner = owner;
    }

    public static Runnable create(MapDownloadListener owner) {
        return new StatusDelayTask(owner);
    }

    @Override
    public void run() {
        MapDownloadListener.onMapReady(owner);
    }
}
