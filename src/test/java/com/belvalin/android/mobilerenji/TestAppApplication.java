package com.belvalin.android.mobilerenji;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: Fresco's native loader has no library folder in this host, so it runs
 * in its test mode; the rest is the app's own start.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // ARouter keeps its start (the context it starts screens from) in static fields, which outlive a test's
        // application: each test's application starts it anew.
        try {
            for (String type : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                java.lang.reflect.Field hasInit = Class.forName(type).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
