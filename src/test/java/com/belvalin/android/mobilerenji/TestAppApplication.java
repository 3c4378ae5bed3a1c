package com.belvalin.android.mobilerenji;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric, pointed at the stand-in server before anything of it starts. Fresco's
 * native loader has no library folder in this host, so it runs in its test mode; the rest is the
 * app's own start.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        TestServer.get();
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
