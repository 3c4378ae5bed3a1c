/*
 * Offers debug, info, error, warn and log entry points, but every body is empty, so nothing is
 * printed. Callers still evaluate their arguments, including string concatenation.
 */
package com.belvalin.android.mobilerenji.util;

/**
 * 日志工具类（所有方法均为空实现，不输出日志）
 */

public class Logger {

    public static void debug(String text) {
    }
    public static void debug(String argument, String text) {
    }
    public static void info(String text) {
    }
    public static void info(String argument, String text) {
    }
    public static void error(String argument, String text) {
    }
    public static void warn(String argument, String text) {
    }
    public static void d(String argument, String text) {
    }
    public static void log(String argument, String text) {
    }

}
