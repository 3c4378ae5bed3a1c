package com.belvalin.android.mobilerenji.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.main.PersonalCenterFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.VisitPersonManageActivity;
import com.belvalin.android.mobilerenji.util.RsaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VisitPersonTest {

    /** Signs in through the app's repository, as LoginFragment does. */
    static void login(String phone) {
        TestServer.get();
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        LoginTokenEntity token = repo.login(RsaUtil.encrypt2(phone), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("0"),
                RsaUtil.encrypt2("2"), RsaUtil.encrypt2("dev"), RsaUtil.encrypt2("test"), RsaUtil.encrypt2("Test1234"),
                "password", "u", "p").blockingFirst();
        AppApplication.getInstance().setLoginToken(token);
        AppApplication.getInstance().setUserInfo(repo.getUserInfo2().blockingFirst());
    }

    /** The "my" tab of the app's home, and a click on one of its entries; returns the screen it opens. */
    static Intent openFromMyTab(String entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        Fragment my = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) my = f;
        }
        assertNotNull(my);
        View row = (View) find(my.getView(), entry).getParent();
        row.performClick();
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void myTabOpensTheVisitPersonList() {
        login("13800000001");
        Intent intent = openFromMyTab("就诊人管理");
        assertEquals(VisitPersonManageActivity.class.getName(), intent.getComponent().getClassName());
        VisitPersonManageActivity activity = Robolectric.buildActivity(VisitPersonManageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_list);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
