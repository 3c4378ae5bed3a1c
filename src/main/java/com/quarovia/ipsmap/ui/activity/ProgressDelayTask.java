package com.quarovia.ipsmap.ui.activity;

/**
 * Captures position when created and passes that same value to IpsMapActivity$20.access$5000 when
 * run.
 */
final class ProgressDelayTask implements Runnable {
    private final IpsMapActivity$20  owner;
private final int  position;

    private ProgressDelayTask(IpsMapActivity$20 owner, int position) {
        this.owner = owner;
this.position = position; 
    }

    public static Runnable create(IpsMapActivity$20 owner, int position) {
        return new ProgressDelayTask(owner, position);
    }

    @Override
    public void run() {
        IpsMapActivity$20.access$5000(owner, position);
    }
}
