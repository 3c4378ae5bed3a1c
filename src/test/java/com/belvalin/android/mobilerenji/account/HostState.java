package com.belvalin.android.mobilerenji.account;

import java.lang.reflect.Field;

/**
 * The app's two click debouncers keep their state in statics, and this host's clock moves little
 * within a test, so a second click would count as a repeat of the first.
 */
public final class HostState {

    private HostState() {
    }

    /** Before a click: no earlier click counts. */
    public static void resetClicks() {
        setStatic("com.belvalin.android.mobilerenji.util.DebouncedClickListener", "lastClickTime", Long.MIN_VALUE / 2);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
