/*
 * Gathers the line-by-line output of OkHttp's logging interceptor into a per-thread buffer and
 * writes each finished exchange as one warning, pretty-printing lines shaped like JSON objects or
 * arrays.
 */
package com.belvalin.android.mobilerenji.interceptor;

import android.support.annotation.NonNull;

import com.belvalin.android.mobilerenji.util.JsonFormatter;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    /**
     * ThreadLocal keeps exchanges on different threads from mixing their lines; each thread gets
     * its own builder on first use.
     */
    private final ThreadLocal<StringBuilder> threadBuffer = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    @Override
    public void log(@NonNull String message) {
        StringBuilder buffer = threadBuffer.get();
        // Any request start line clears this thread's buffer, so each exchange is held on its own.
        if (message.startsWith("--> ") && !message.startsWith("--> END")) {
            buffer.setLength(0);
        }
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonFormatter.format(message);
        }
        buffer.append(message.concat("\n"));
        // Only the response end marker flushes the buffer; lines of an exchange that never reach
        // it stay buffered until the next request start line clears them.
        if (message.startsWith("<-- END HTTP")) {
            com.belvalin.android.mobilerenji.util.Logger.warn("LoggerInterceptor", buffer.toString());
            buffer.setLength(0);
        }
    }
}
