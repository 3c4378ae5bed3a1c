/*
 * Forwards debug messages, with or without a tag, to Logger.debug.
 */
package com.belvalin.android.mobilerenji.util;

/**
 * 调试日志，写到 Logger
 */
public class DebugLog {

    public static void log(String message) {
        Logger.debug(message);
    }

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }
}
