/*
 * Drives MainActivity under Robolectric to check the privacy consent gate and how the app reacts
 * to JPush broadcasts. setUp clears consent, the login token, the user info and the host click
 * state, so each test starts signed out and without consent. startMain builds the activity with
 * the home screen, and findText searches a view tree for a label to click. privacyDialog invokes
 * the private consent method by reflection and returns the latest dialog. deliver sends a
 * JPush-style broadcast to the app's own package and idles the main looper, so the receivers
 * finish before the assertions run.
 */
package com.belvalin.android.mobilerenji.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.account.HostState;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.main.PersonalCenterFragment;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.iflytek.cloud.SpeechUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    AppApplication app;

    @Before
    public void setUp() {
        TestServer.get();
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // The consent flag is static, so it is reset here; otherwise an agreement from an earlier
        // test would hide the dialog and the push registration would already exist.
        AppApplication.privacyAgreed = false;
        app.setLoginToken((LoginTokenEntity) null);
        app.setUserInfo((UserInfo) null);
        HostState.resetClicks();
    }

    static MainActivity startMain() {
        // setup() runs the activity through its create, start and resume steps. Showing
        // HomeFragment and then idling commits that fragment, so its views exist when the method
        // returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        return main;
    }

    static View findText(View root, String text) {
        // The search is depth-first and returns the first TextView whose whole text matches. It
        // returns null when nothing matches, and callers click the result directly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** What MainActivity.onCreate does behind the signing check: ask for the privacy consent. */
    static Dialog privacyDialog(MainActivity main) throws Exception {
        Method m = MainActivity.class.getDeclaredMethod("showPrivacyDialog");
        m.setAccessible(true);
        // The reflective call reaches the private method without going through onCreate. If the
        // method shows nothing, getLatestDialog still returns whatever dialog was shown last.
        m.invoke(main);
        return ShadowDialog.getLatestDialog();
    }

    /** JPush delivers its broadcasts to the app's receivers, as the manifest declares them. */
    void deliver(String action) {
        // setPackage limits the broadcast to this app's receivers. The notification id of 7 is
        // only there so that receivers reading that extra find a value.
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        app.sendBroadcast(intent);
        // Idling the main looper runs the receivers' onReceive before the caller checks the flag,
        // the views or the started activities.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeingToPrivacyStartsPushAndTheSdks() throws Exception {
        MainActivity main = startMain();
        Dialog dialog = privacyDialog(main);
        assertTrue(dialog.isShowing());
        // An empty registration ID shows that push has not been started before consent.
        assertEquals("", JPushInterface.getRegistrationID(app));
        // Clicking "同意" is the agree path; push and the speech SDK are checked as started right
        // after it.
        findText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertTrue(AppApplication.privacyAgreed);
        assertFalse(dialog.isShowing());
        assertNotEquals("", JPushInterface.getRegistrationID(app));
        assertEquals("YOUR_IFLYTEK_APP_ID", SpeechUtility.getUtility().getParameter("appid"));
        assertFalse(main.isFinishing());
        // agreed once: not asked again
        privacyDialog(startMain());
        // The identity comparison shows that the second showPrivacyDialog call opened no new
        // dialog, so the latest one is still the first.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void refusingPrivacyClosesTheApp() throws Exception {
        MainActivity main = startMain();
        // "不同意" is the refuse path: consent stays false, the activity finishes and push never gets
        // a registration ID.
        findText(privacyDialog(main).getWindow().getDecorView(), "不同意").performClick();
        assertFalse(AppApplication.privacyAgreed);
        assertTrue(main.isFinishing());
        assertEquals("", JPushInterface.getRegistrationID(app));
    }

    @Test
    public void receivedNotificationSetsTheFlagAndRedDotsOnTheLiveMain() {
        MainActivity main = startMain();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        PersonalCenterFragment my = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) my = (PersonalCenterFragment) f;
        }
        View messageRow = (View) findText(my.getView(), "我的消息").getParent();
        // The red dot is taken as the second child of the row that holds the "我的消息" label.
        View dot = ((ViewGroup) messageRow).getChildAt(1);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        deliver("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        assertTrue(AnalyticsTracker.hasUnreadMessage(app));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void openedNotificationShowsMessagesOnlyToASignedInUser() {
        startMain();
        deliver("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // With no login token, the opened notification starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        LoginTokenEntity token = new LoginTokenEntity();
        // Any token with a non-null access token, "t" here, makes the user count as signed in for
        // this broadcast.
        token.setAccess_token("t");
        app.setLoginToken(token);
        deliver("cn.jpush.android.intent.NOTIFICATION_OPENED");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openedNotificationWithNoScreenStartsTheApp() {
        // No activity is built in this test, so the opened notification falls back to the app's
        // launch intent; the assertion compares that intent's component with the one started.
        deliver("cn.jpush.android.intent.NOTIFICATION_OPENED");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), next.getComponent());
    }
}
