package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity$13.access$4900; it keeps a reference to its owner.
 */
final class ScanDelayTask implements Runnable {
    private final IpsMapActivity$13  owner;

    private ScanDelayTask(IpsMapActivity$13 owner) {
        this.owner = owner;
    }

    public static Runnable create(IpsMapActivity$13 owner) {
        return new ScanDelayTask(owner);
    }

    @Override
    public void run() {
        IpsMapActivity$13.access$4900(owner);
    }
}
