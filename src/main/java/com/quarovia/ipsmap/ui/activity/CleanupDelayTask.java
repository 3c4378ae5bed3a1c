package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to MapDownloadListener.hideDownloadProgress; it keeps a strong reference to its
 * owner.
 */
final class CleanupDelayTask implements Runnable {
    private final MapDownloadListener  owner;

    private CleanupDelayTask(MapDownloadListener owner) {
        this.owner = owner;
    }

    public static Runnable create(MapDownloadListener owner) {
        return new CleanupDelayTask(owner);
    }

    @Override
    public void run() {
        MapDownloadListener.hideDownloadProgress(owner);
    }
}
