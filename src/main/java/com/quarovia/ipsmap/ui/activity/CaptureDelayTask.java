package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$11.access$5300; it keeps a strong reference to its
 * owner.
 */
final class CaptureDelayTask implements Runnable {
    private final IpsMapActivity$11  owner;

    private CaptureDelayTask(IpsMapActivity$11 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$11 owner) {
        return new CaptureDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$11.access$5300(owner);
    }
}
