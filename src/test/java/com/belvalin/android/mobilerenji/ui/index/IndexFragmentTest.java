/*
 * Checks the home tab's IndexFragment: the news ticker's first title from the server, and the
 * screen or dialog each grid cell opens. showHome builds the home screen and returns its
 * IndexFragment child. tap waits past the adapters' click guard, lays out one row after another
 * until the labelled cell is bound, and clicks it. opened then waits for the started intent, and
 * target reads its class name. A started intent is popped from the queue when read, so each tap is
 * checked against its own intent.
 */
package com.belvalin.android.mobilerenji.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation.DayOperationActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.QueryReportFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.DischargedActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueActivity;
import com.belvalin.android.mobilerenji.ui.person.PersonCentreTest;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.belvalin.android.mobilerenji.ui.person.querycost.QueryCostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The home tab: the news bar's titles from the server, and what each button opens as the code wires it.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private IndexFragment index;

    private IndexFragment showHome(MainActivity main) {
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return (IndexFragment) f;
            }
        }
        throw new AssertionError("no IndexFragment");
    }

    /** Taps the cell of the given label; the adapters let one tap through per 300 ms. */
    private void tap(RecyclerView list, String label) throws InterruptedException {
        // 320 ms is longer than the 300 ms guard, so taps made back to back within the test are
        // not dropped.
        Thread.sleep(320);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and laying out again binds cells that lie below the
            // visible area. Without this, findViewHolderForAdapterPosition could return null for
            // later rows.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            // A cell matches only when its R.id.text label equals the given text exactly; if no
            // cell matches, an AssertionError names the missing label.
            if (label.equals(((TextView) cell.findViewById(R.id.text)).getText().toString())) {
                cell.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    private Intent opened() {
        Intent[] next = new Intent[1];
        // Unlike QueueTest.nextRouted, any started intent is accepted, even one without a
        // component.
        TestServer.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newsBarShowsTheNewsChannelTitles() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        index = showHome(main);
        // The ticker schedules its page changes as message 0 on its handler. Waiting for that
        // message shows the titles have loaded and rotation has started.
        TestServer.await(() -> index.scrollNews.handler.hasMessages(0));
        // Idling the looper clock forward by 300 ms runs messages that fall due within that time,
        // so getCurrentView reflects the ticker's step.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("医院门诊时间调整通知", ((TextView) index.scrollNews.getCurrentView()).getText().toString());
    }

    @Test
    public void buttonsOpenWhatTheCodeWires() throws Exception {
        TestServer.get();
        // This helper comes from PersonCentreTest and is called before any tap in this test.
        PersonCentreTest.clearClickGuardAndRouteFromThisApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        index = showHome(main);

        // booking: the notice first, its "yes" opens the departments for booking (type 1)
        tap(index.rvTop4, "自助预约");
        assertTrue(index.bookingDialog.isShowing());
        index.bookingDialog.findViewById(R.id.yes).performClick();
        Intent booking = opened();
        assertEquals(DepartmentActivity.class.getName(), target(booking));
        assertEquals(1, ((AppointmentBusiness) booking.getExtras().getParcelable("business")).getBusinessType());
        assertFalse(index.bookingDialog.isShowing());

        // registration: the WarnDialog's notice, its "yes" opens the departments for registration (type 2)
        tap(index.rvTop4, "自助挂号");
        assertTrue(index.tipDialog.isShowing());
        assertEquals("挂号须知", ((TextView) index.tipDialog.findViewById(R.id.title)).getText().toString());
        index.tipDialog.findViewById(R.id.yes).performClick();
        Intent registration = opened();
        assertEquals(DepartmentActivity.class.getName(), target(registration));
        assertEquals(2, ((AppointmentBusiness) registration.getExtras().getParcelable("business")).getBusinessType());

        tap(index.rvTop4, "线上缴费");
        assertEquals(PaymentActivity.class.getName(), target(opened()));
        tap(index.rvTop4, "排队叫号");
        assertEquals(QueueActivity.class.getName(), target(opened()));
        tap(index.rvAppendable, "费用查询");
        assertEquals(QueryCostActivity.class.getName(), target(opened()));
        tap(index.rvAppendable, "日间手术");
        assertEquals(DayOperationActivity.class.getName(), target(opened()));
        tap(index.rvHospitalized, "入院取号");
        Intent admission = opened();
        assertEquals(DischargedActivity.class.getName(), target(admission));
        // The admission cell adds LOAD=1, and the discharge cell leaves LOAD out; this extra is
        // the only difference between the two DischargedActivity intents.
        assertEquals(1, admission.getIntExtra("LOAD", 0));
        tap(index.rvHospitalized, "出院取号");
        Intent discharge = opened();
        assertEquals(DischargedActivity.class.getName(), target(discharge));
        assertFalse(discharge.hasExtra("LOAD"));

        tap(index.rvAppendable, "小i机器人");
        // This cell opens nothing; it only shows the "该功能正在开发中" toast.
        assertEquals("该功能正在开发中", ShadowToast.getTextOfLatestToast());

        index.msg.performClick();
        assertEquals(MessageActivity.class.getName(), target(opened()));

        // reports: pushed in place of the home page
        tap(index.rvAppendable, "报告查询");
        // The reports page is a fragment transaction rather than a started activity, so the looper
        // is idled before contentFrame is read.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof QueryReportFragment);
    }
}
