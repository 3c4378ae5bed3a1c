package com.belvalin.android.mobilerenji.interceptor;

import android.support.annotation.NonNull;

import com.belvalin.android.mobilerenji.util.JsonFormatter;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder buffer = new StringBuilder();

    @Override
    public void log(@NonNull String message) {
        // Only a POST request line clears the buffer. Lines from any other request are added to
        // whatever is already held.
        if (message.startsWith("--> POST")) {
            buffer.setLength(0);
        }
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonFormatter.format(message);
        }
        buffer.append(message.concat("\n"));
        // The whole buffered exchange is written in one log call once the response end line
        // arrives.
        if (message.startsWith("<-- END HTTP")) {
            com.belvalin.android.mobilerenji.util.Logger.warn("LoggerInterceptor", buffer.toString());
        }
    }
}
