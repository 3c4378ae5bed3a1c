/*
 * Walks the hospital tab's doctor card through to a booking under Robolectric. It logs in, shows
 * the home screen, and finds HospitalInfoFragment among the children of the fragment in
 * contentFrame. It taps the first doctor, follows the started intent into IntroductionActivity,
 * and expects ExpertScheduleFragment there. It then checks today's slot list, switches to the last
 * day, and books the second plan entry of the first slot. The routed booking must carry doctor
 * work number 2073. Each wait goes through TestServer.await because the schedule and slots arrive
 * asynchronously.
 */
package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.click;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.HospitalInfoFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.IntroductionActivity;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ExpertScheduleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DoctorIntroBookingTest {

    /** APT-3: the hospital tab's doctor card opens the introduction (type 3) on that doctor's schedule. */
    @Test
    public void doctorCardOpensThatDoctorsSchedule() throws Exception {
        BookingTest.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper commits the home fragment and its child fragments before the loop
        // below searches them.
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        HospitalInfoFragment info = null;
        // HospitalInfoFragment is a child of the fragment in contentFrame, not of the activity, so
        // it is searched in that fragment's child manager. The last match is kept, and if none is
        // found the findViewById on the next line fails.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof HospitalInfoFragment) info = (HospitalInfoFragment) f;
        }
        RecyclerView doctors = info.getView().findViewById(R.id.rvDoctor);
        // 张三 (mornings, every day): the schedule holds today's rows too, checked against the register config
        doctors.scrollToPosition(0);
        click(doctors, 0);
        // The introduction is started only after an asynchronous step, so this waits until an
        // intent is queued. The peek leaves the intent in place for getNextStartedActivity to
        // consume on the next line.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toIntro = shadowOf(main).getNextStartedActivity();
        // Robolectric does not start the target itself, so the activity is built from the captured
        // intent.
        FragmentActivity intro = Robolectric.buildActivity(IntroductionActivity.class, toIntro).setup().get();
        Fragment sf = intro.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(String.valueOf(sf), sf instanceof ExpertScheduleFragment);
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> texts(sf.getView()).contains("张三"));
        // his last day's slots, and one of them goes on to the confirmation
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator days = (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator)
                ((net.lucode.hackware.magicindicator.MagicIndicator) sf.getView().findViewById(R.id.magicindicator)).getNavigator();
        // The day tabs are filled after the schedule loads, so this waits until the count is
        // positive and the last tab's title view exists.
        TestServer.await(() -> days.getAdapter().getCount() > 0 && days.getPagerTitleView(days.getAdapter().getCount() - 1) != null);
        // today he works the morning only: the afternoon, without a plan, is left out (not shown as 已满)
        ((android.view.View) days.getPagerTitleView(0)).performClick();
        RecyclerView slots = sf.getView().findViewById(R.id.recyclerview);
        TestServer.await(() -> slots.getAdapter().getItemCount() > 0);
        // Exactly one row, the morning. The slot texts serve as the failure message.
        assertEquals(texts(slots), 1, slots.getAdapter().getItemCount());
        assertFalse(texts(slots).contains("已满"));
        ((android.view.View) days.getPagerTitleView(days.getAdapter().getCount() - 1)).performClick();
        TestServer.await(() -> slots.getAdapter().getItemCount() > 0);
        // Tapping btn_do on the first row fills its nested plan list, which loads asynchronously.
        // The wait for more than one entry keeps index 1 valid for the tap that follows.
        click(slots, 0, R.id.btn_do);
        RecyclerView plan = slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_plan_detail);
        TestServer.await(() -> plan.getAdapter().getItemCount() > 1);
        click(plan, 1, R.id.btn_appoint);
        // nextRouted yields the intent the app routed onward; its "business" parcel holds the
        // scheduling that was chosen.
        com.belvalin.android.mobilerenji.model.AppointmentBusiness booking = BookingTest.nextRouted().getExtras().getParcelable("business");
        assertEquals("2073", booking.getScheduling().getDoctorWorkNum());
    }
}
