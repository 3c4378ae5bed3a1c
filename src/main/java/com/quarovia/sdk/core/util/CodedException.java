/*
 * Checked exception that wraps a cause with an int code and keeps a copy of the cause's message.
 */
package com.quarovia.sdk.core.util;

public class CodedException extends Exception {

    private final int code;
    private String message;

    public CodedException(Throwable ex, int code) {
        super(ex);
        this.code = code;
        // A null cause leaves the message null.
        this.message = ex != null ? ex.getMessage() : null;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
