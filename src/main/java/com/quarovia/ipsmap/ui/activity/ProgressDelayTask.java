package com.quarovia.ipsmap.ui.activity;

/**
 * Captures position when created and passes that same value to MapDownloadListener.showDownloadProgress when
 * run.
 */
final class ProgressDelayTask implements Runnable {
    private final MapDownloadListener  owner;
private final int  position;

    private ProgressDelayTask(MapDownloadListener owner, int position) {
        this.owner = owner;
this.position = position; 
    }

    public static Runnable create(MapDownloadListener owner, int position) {
        return new ProgressDelayTask(owner, position);
    }

    @Override
    public void run() {
        MapDownloadListener.showDownloadProgress(owner, position);
    }
}
