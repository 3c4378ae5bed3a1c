package com.belvalin.android.mobilerenji.account;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

/**
 * State that outlives a test in this JVM while each test gets a new Application: the app's two
 * click debouncers keep theirs in statics (and Robolectric's clock starts each test at the same
 * time, so a click would count as a repeat of an earlier test's), and ARouter keeps the first
 * Application it was started with, whose recorded screen starts no later test sees.
 */
public final class HostState {

    private HostState() {
    }

    /** Before a click: no earlier click counts. */
    public static void resetClicks() {
        setStatic("com.belvalin.android.mobilerenji.util.DebouncedClickListener", "lastClickTime", Long.MIN_VALUE / 2);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    /** At a test's start: ARouter started with this test's Application, as in a new process. */
    public static void restartRouter(Application app) {
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        ARouter.init(app);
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
