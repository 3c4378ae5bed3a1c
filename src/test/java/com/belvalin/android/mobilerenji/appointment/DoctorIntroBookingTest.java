package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.click;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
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
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        HospitalInfoFragment info = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof HospitalInfoFragment) info = (HospitalInfoFragment) f;
        }
        RecyclerView doctors = info.getView().findViewById(R.id.rvDoctor);
        click(doctors, 0);
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toIntro = shadowOf(main).getNextStartedActivity();
        FragmentActivity intro = Robolectric.buildActivity(IntroductionActivity.class, toIntro).setup().get();
        Fragment sf = intro.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(String.valueOf(sf), sf instanceof ExpertScheduleFragment);
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> texts(sf.getView()).contains("张三"));
    }
}
