/*
 * A Robolectric test of the start path. It starts the test server and checks that the application
 * has a database session. It advances the main looper 1.5 s and checks that the splash screen has
 * started MainActivity. It then builds MainActivity from that intent, checks the signing toast,
 * shows HomeFragment directly and checks for a resumed IndexFragment child with a view. Last, it
 * checks that MainActivity is finishing one second later.
 */
package com.belvalin.android.mobilerenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLeadsToMainWithItsHomeTab() {
        // Called first, so the server URL and keys are set as system properties before any screen
        // reads them.
        TestServer.get();
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDaoSession());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.rl_content));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the signing check stays in force: this host's certificate is not the official one
        assertEquals("当前APP不是官方正版应用！！！即将退出！", ShadowToast.getTextOfLatestToast());
        // behind it: what MainActivity shows once the check has passed
        main.showFragment(HomeFragment.newInstance());
        // Runs the pending fragment transaction, so findFragmentById sees HomeFragment.
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(home instanceof HomeFragment);
        boolean indexShown = false;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Accumulates with |=, so any one matching child passes, whatever order the children
            // are listed in.
            indexShown |= f instanceof IndexFragment && f.isResumed() && f.getView() != null;
        }
        assertTrue(indexShown);
        // Moves the looper clock a further 1000 ms, long enough for the signing check's finish to
        // have run.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(main.isFinishing());
    }
}
