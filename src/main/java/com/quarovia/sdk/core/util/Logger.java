/*
 * Static switch that gates tagged logging through the com.orhanobut.logger library. Every call is
 * dropped until setEnabled(true) is called.
 */
package com.quarovia.sdk.core.util;

public class Logger {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void logVerbose(String tag, String msg) {
        if (enabled) {
            // The verbose level sends the message to the json printer, so it expects JSON text.
            com.orhanobut.logger.Logger.t(tag).json(msg);
        }
    }
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            com.orhanobut.logger.Logger.t(tag).d((Object) msg);
        }
    }
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            com.orhanobut.logger.Logger.t(tag).d(msg, new Object[0]);
        }
    }
}
