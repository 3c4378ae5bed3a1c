package com.belvalin.android.mobilerenji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;
import com.belvalin.android.mobilerenji.ui.account.login.LoginFragment;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.main.PersonalCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;
import stubs.server.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** MainActivity with its home tabs, as it is once the signing check has passed. */
    static MainActivity startMain() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        return main;
    }

    static <T> T find(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The "my" tab of a started MainActivity. */
    static PersonalCenterFragment myTab(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        return find(home, PersonalCenterFragment.class);
    }

    /** The next screen the app starts; ARouter starts it after its interceptors ran on their own thread. */
    static Intent nextStarted() {
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loginFromMyTabStoresUserAndBindsPushId() {
        HospitalServer server = TestServer.get();
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        JPushInterface.init(app);
        MainActivity main = startMain();
        PersonalCenterFragment my = myTab(main);
        ((View) findText(my.getView(), "登录/注册").getParent()).performClick();
        Intent login = nextStarted();
        assertEquals(AccountActivity.class.getName(), login.getComponent().getClassName());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, login).setup().get();
        View btn = account.findViewById(R.id.btn_login);
        assertFalse(btn.isEnabled());
        ((EditText) account.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) account.findViewById(R.id.et_password)).setText("Test1234");
        assertTrue(btn.isEnabled());
        btn.performClick();
        TestServer.await(() -> app.getUserInfo() != null && app.getUserInfo().getAppUId() != null);
        assertEquals("13800000001", app.getUserInfo().getMobile());
        assertNotNull(app.getLoginToken());
    }
}
