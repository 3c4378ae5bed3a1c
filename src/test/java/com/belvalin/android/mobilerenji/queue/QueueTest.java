package com.belvalin.android.mobilerenji.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueActivity;
import com.belvalin.android.mobilerenji.util.RsaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    /**
     * ARouter keeps the first test's application as the context it starts screens from; later tests
     * in the JVM point it at their own.
     */
    static void routeFromThisApp() {
        try {
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void login() {
        TestServer.get();
        routeFromThisApp();
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        LoginTokenEntity token = repo.login(RsaUtil.encrypt2("13800000001"), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("0"),
                RsaUtil.encrypt2("2"), RsaUtil.encrypt2("dev"), RsaUtil.encrypt2("info"), RsaUtil.encrypt2("Test1234"),
                "password", "a", "b").blockingFirst();
        AppApplication.getInstance().setLoginToken(token);
        AppApplication.getInstance().setUserInfo(repo.getUserInfo2().blockingFirst());
    }

    static IndexFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return (IndexFragment) f;
        }
        throw new AssertionError("no index");
    }

    static Intent nextRouted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", i);
        return i;
    }

    static String allText(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    static <T> T open(Class<T> cls) {
        return cls.cast(Robolectric.buildActivity((Class) cls, nextRouted()).setup().get());
    }

    static String awaitText(View v, String part) {
        try {
            TestServer.await(() -> { layout(v); return allText(v).contains(part); });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + part + "\" in " + allText(v));
        }
        return allText(v);
    }

    static Fragment shown(FragmentActivity a) {
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    static void click(RecyclerView rv, int pos) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** The queue screen's page at index (0 mine, 1 expert, 2 department), from home's 排队叫号. */
    static Fragment queuePage(int index) {
        home().onTop4Click(VoImageText.排队叫号);
        QueueActivity queue = open(QueueActivity.class);
        return shown(queue).getChildFragmentManager().getFragments().get(index);
    }

    @Test
    public void myPlaceInTheCommonQueueFromHome() {
        login();
        AppRepositoryImpl.getInstance().saveSelectedCardIndex(0);
        Fragment mine = queuePage(0);
        String text = awaitText(mine.getView().findViewById(R.id.recyclerView), "心血管内科");
        assertTrue(text, text.contains("12|"));
    }

    @Test
    public void aPatientInNoQueueIsToldSo() {
        login();
        AppRepositoryImpl.getInstance().saveSelectedCardIndex(1);
        Fragment mine = queuePage(0);
        RecyclerView rv = mine.getView().findViewById(R.id.recyclerView);
        awaitText(rv, "未查询到您的排队信息。");
        // not in hospital either: the admission tab shows the server's message
        ((TabLayout) mine.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitText(rv, "暂无住院信息");
    }
}
