package com.belvalin.android.mobilerenji;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.facebook.soloader.SoLoader;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric, pointed at the stand-in server before anything of it starts. Fresco's
 * native loader has no library folder in this host, so it runs in its test mode; the rest is the
 * app's own start.
 *
 * Each test gets a new application in one class loader, where a device gets a new process: the
 * statics that a process would start afresh are reset here (the repository bound to the first
 * test's preferences, the click guards, whose clock starts near 0 in every test, and the context
 * ARouter starts screens from).
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        TestServer.get();
        SoLoader.setInTestMode();
        ReflectionHelpers.setStaticField(AppRepositoryImpl.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncedClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // ARouter keeps its start (the context it starts screens from) in statics: it starts anew with this application
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        super.onCreate();
    }
}
