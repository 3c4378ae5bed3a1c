// Stand-in for the Android desugar runtime's ThrowableExtension (injected by the Android build, no artifact): prints a throwable's stack trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    /** Prints the stack trace (with suppressed and cause chains) to standard error. */
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
