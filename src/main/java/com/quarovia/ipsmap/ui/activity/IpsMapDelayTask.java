package com.quarovia.ipsmap.ui.activity;

/**
 * Runnable that forwards to IpsMapActivity.checkBluetooth; it keeps a strong reference to the
 * activity.
 */
final class IpsMapDelayTask implements Runnable {
    private final IpsMapActivity  activity;

    private IpsMapDelayTask(IpsMapActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(IpsMapActivity activity) {
        return new IpsMapDelayTask(activity);
    }

    @Override
    public void run() {
        IpsMapActivity.checkBluetooth(activity);
    }
}
