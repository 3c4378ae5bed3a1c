package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.sdk.core.util.ToastUtil;

/**
 * Runnable that restarts Bluetooth and calls positionEngine.start() only when bluetoothHelper reports
 * a restart is needed.
 */
class BluetoothRestartTask implements Runnable {
    final IpsMapActivity activity;

    BluetoothRestartTask(IpsMapActivity ipsMapActivity) {
        this.activity = ipsMapActivity;
    }

    @Override
    public void run() {
        if (this.activity.bluetoothHelper.needsRestart()) {
            // The toast is posted to the UI thread; restart() and start() run on whichever thread calls
            // run().
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(BluetoothRestartTask.this.activity.getString(StringRes.ipsmap_toast_restart_ble));
                }
            });
            this.activity.bluetoothHelper.restart();
            this.activity.positionEngine.start();
        }
    }
}
