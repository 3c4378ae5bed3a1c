package com.belvalin.android.mobilerenji.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.DeptQueueFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.ExpertQueueFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.PatientQueueFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.DischargedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    public static void login() {
        TestServer.logIn("13800000001");
    }

    public static IndexFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return (IndexFragment) f;
        }
        throw new AssertionError("no index");
    }

    /** The next screen started; ARouter starts it after its interceptors have run on their thread. */
    public static Intent nextRouted() {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    public static String allText(View v) {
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

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    public static <T> T open(Class<T> cls) {
        return cls.cast(Robolectric.buildActivity((Class) cls, nextRouted()).setup().get());
    }

    public static String awaitText(View v, String part) {
        try {
            TestServer.await(() -> { layout(v); return allText(v).contains(part); });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + part + "\" in " + allText(v));
        }
        return allText(v);
    }

    public static Fragment shown(FragmentActivity a) {
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    static void click(RecyclerView rv, int pos) {
        click(rv, pos, R.id.item);
    }

    /** Clicks the view with that id inside the row (the row itself when it has none). */
    public static void click(RecyclerView rv, int pos, int id) {
        // rows take their clicks through DebouncedClickListener, which drops a click within 500 ms of the last one
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        layout(rv);
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        View inner = item.findViewById(id);
        (inner != null ? inner : item).performClick();
    }

    /** The queue screen's page of that class, its tab selected, from home's 排队叫号. */
    static Fragment queuePage(Class<? extends Fragment> page) {
        home().onTop4Click(VoImageText.排队叫号);
        return queuePageFrom(open(QueueActivity.class), page);
    }

    static Fragment queuePageFrom(QueueActivity queue, Class<? extends Fragment> page) {
        Fragment q = shown(queue);
        int index = page == PatientQueueFragment.class ? 0 : page == ExpertQueueFragment.class ? 1 : 2;
        ((TabLayout) q.getView().findViewById(R.id.tabs)).getTabAt(index).select();
        ShadowLooper.idleMainLooper();
        for (Fragment f : q.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f;
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void myPlaceInTheCommonQueueFromHome() {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        Fragment mine = queuePage(PatientQueueFragment.class);
        String text = awaitText(mine.getView().findViewById(R.id.recyclerView), "心血管内科");
        assertTrue(text, text.contains("12|"));
    }

    @Test
    public void aPatientInNoQueueIsToldSo() {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(1);
        Fragment mine = queuePage(PatientQueueFragment.class);
        RecyclerView rv = mine.getView().findViewById(R.id.recyclerView);
        awaitText(rv, "未查询到您的排队信息。");
        // not in hospital either: the admission tab shows the server's message
        ((TabLayout) mine.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitText(rv, "暂无住院信息");
    }

    static DischargedActivity numberScreen(VoImageText which) {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        home().onHospitalizedClick(which);
        return open(DischargedActivity.class);
    }

    @Test
    public void admissionNumberFromHomeThenItsPlaceInTheQueue() {
        DischargedActivity screen = numberScreen(VoImageText.入院取号);
        View page = shown(screen).getView();
        awaitText(page, "请点击下方取号按钮");
        page.findViewById(R.id.btnGet).performClick();
        TestServer.await(() -> findDialog(shown(screen)) != null);
        String number = allText(findDialog(shown(screen)).getView());
        assertTrue(number, number.contains("您的号码是R"));
        findDialog(shown(screen)).getView().findViewById(R.id.btn_ok).performClick();
        Fragment mine = queuePageFrom(open(QueueActivity.class), PatientQueueFragment.class);
        ((TabLayout) mine.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitText(mine.getView().findViewById(R.id.recyclerView), "入院（");
        // the number is taken: a second visit says so instead of offering another
        awaitText(shown(numberScreen(VoImageText.入院取号)).getView(), "您今日已取号");
    }

    @Test
    public void dischargeNumberFromHome() {
        DischargedActivity screen = numberScreen(VoImageText.出院取号);
        View page = shown(screen).getView();
        awaitText(page, "Z500001");
        assertEquals("在病区", ((TextView) page.findViewById(R.id.tv_Status)).getText().toString());
        assertTrue(page.findViewById(R.id.btn_edit).isShown());
        page.findViewById(R.id.btn_edit).performClick();
        TestServer.await(() -> findDialog(shown(screen)) != null);
        String number = allText(findDialog(shown(screen)).getView());
        assertTrue(number, number.contains("您的号码是C"));
        findDialog(shown(screen)).getView().findViewById(R.id.btn_ok).performClick();
        Fragment mine = queuePageFrom(open(QueueActivity.class), PatientQueueFragment.class);
        ((TabLayout) mine.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        awaitText(mine.getView().findViewById(R.id.recyclerView), "住院号：Z500001");
    }

    public static android.support.v4.app.DialogFragment findDialog(Fragment f) {
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            if (c instanceof android.support.v4.app.DialogFragment && c.getView() != null) return (android.support.v4.app.DialogFragment) c;
        }
        return null;
    }


    @Test
    public void expertQueueSearchedByPinyinThenItsQueue() {
        login();
        Fragment experts = queuePage(ExpertQueueFragment.class);
        RecyclerView list = experts.getView().findViewById(R.id.recycler_view);
        awaitText(list, "刘海涛");
        ((TextView) experts.getView().findViewById(R.id.et_search_key)).setText("wlm");
        TestServer.await(() -> { layout(list); return !allText(list).contains("刘海涛"); });
        awaitText(list, "王立明");
        // the server's level code, shown as the app names it
        assertEquals("主任", ((TextView) list.getChildAt(0).findViewById(R.id.tv_level)).getText().toString());
        click(list, 0);
        Fragment detail = shown((FragmentActivity) experts.getActivity());
        awaitText(detail.getView(), "门诊楼2楼A区3诊室");
    }

    @Test
    public void departmentQueueSearchedThenItsQueue() {
        login();
        Fragment depts = queuePage(DeptQueueFragment.class);
        RecyclerView list = depts.getView().findViewById(R.id.recycler_view);
        awaitText(list, "消化");
        ((TextView) depts.getView().findViewById(R.id.et_search_key)).setText("心血管");
        TestServer.await(() -> { layout(list); return !allText(list).contains("消化"); });
        click(list, 0);
        Fragment detail = shown((FragmentActivity) depts.getActivity());
        awaitText(detail.getView(), "门诊楼2楼A区3诊室");
    }

    // the older queue page: nothing opens it, so it starts directly.
    @Test
    public void olderQueuePageShowsTheFirstPatientsQueue() {
        login();
        QueueActivity host = Robolectric.buildActivity(QueueActivity.class).setup().get();
        host.showFragment(new QueueFragment());
        awaitText(shown(host).getView(), "心血管内科");
    }
}
