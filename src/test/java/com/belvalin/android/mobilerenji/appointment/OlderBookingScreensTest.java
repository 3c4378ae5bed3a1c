/*
 * Shows each older booking screen directly in DepartmentActivity and checks one step of its flow.
 * host builds DepartmentActivity with an empty AppointmentBusiness and swaps the screen in. with
 * attaches a business under "business" as the screen's arguments, and shown lays a list out before
 * reading its texts. booking gives a business of type 1. The tests cover notices and departments,
 * a department's schedule, a doctor's days and a day's slots, and the registration result. One
 * test fixes the Joda clock and restores it in a finally block.
 */
package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.click;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DeptScheduleFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ExpertSchedulingsFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.OutpatientFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.RegisterResultFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SelectTimeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The older booking screens nothing opens, each shown directly in the booking host (DepartmentActivity). */
@RunWith(RobolectricTestRunner.class)
public class OlderBookingScreensTest {

    /**
     * The intent carries an empty AppointmentBusiness under "business" for the activity itself.
     * Each screen gets its own arguments through with.
     */
    static DepartmentActivity host(Fragment screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class);
        intent.putExtra("business", new AppointmentBusiness());
        DepartmentActivity host = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        host.showFragment(screen);
        // Idling commits the fragment transaction, so the screen's view exists when the helper
        // returns.
        ShadowLooper.idleMainLooper();
        return host;
    }

    /**
     * "business" is the key the screens and the tests read back. The same fragment is returned, so
     * the call nests inside host or a variable assignment.
     */
    static <T extends Fragment> T with(T screen, AppointmentBusiness business) {
        Bundle args = new Bundle();
        args.putParcelable("business", business);
        screen.setArguments(args);
        return screen;
    }

    static String shown(RecyclerView rv) {
        // A fixed 720x1280 layout makes the RecyclerView bind rows, so texts sees their content.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return texts(rv);
    }

    static AppointmentBusiness booking() {
        AppointmentBusiness business = new AppointmentBusiness();
        // Type 1 is also what OutpatientFragment passes on for 普通门诊, as
        // outpatientTypesShowNoticesAndOpenDepartments asserts.
        business.setBusinessType(1);
        return business;
    }

    /** OutpatientFragment shows the server's notices; 普通门诊 goes on to the department list with that outpatient type. */
    @Test
    public void outpatientTypesShowNoticesAndOpenDepartments() throws Exception {
        BookingTest.login();
        OutpatientFragment screen = with(new OutpatientFragment(), new AppointmentBusiness());
        DepartmentActivity host = host(screen);
        TextView note = screen.getView().findViewById(R.id.tv_appointment_note);
        // The notice text is fetched from the server, so this waits until it is non-empty.
        TestServer.await(() -> note.getText().length() > 0);
        assertEquals("预约后如不能就诊，请提前取消。", note.getText().toString());
        screen.getView().findViewById(R.id.tiv_common).performClick();
        ShadowLooper.idleMainLooper();
        // Each next screen is added under its class's simple name as the tag, which is how it is
        // found here.
        Fragment next = host.getSupportFragmentManager().findFragmentByTag(DepartmentFragment.class.getSimpleName());
        assertEquals(1, ((AppointmentBusiness) next.getArguments().getParcelable("business")).getBusinessType());
    }

    /** DepartmentFragment lists the 西院 groups of the hospital's scheduled departments; a department's 预约 opens its schedule. */
    @Test
    public void departmentsOfTheCampusOpenTheirSchedule() throws Exception {
        BookingTest.login();
        DepartmentActivity host = host(DepartmentFragment.newInstance(booking()));
        Fragment screen = host.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView rows = screen.getView().findViewById(R.id.recyclerview);
        TestServer.await(() -> rows.getAdapter().getItemCount() > 0);
        // Three groups at first. Tapping the first one raises the count to 5, so its departments
        // are inserted in the same list under it.
        assertEquals(3, rows.getAdapter().getItemCount());
        click(rows, 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        String shown = shown(rows);
        // Only departments of the expanded group are listed.
        assertTrue(shown, shown.contains("心血管内科") && !shown.contains("呼吸内科"));
        // tv_common_1 in row 1 is the 预约 button of the expanded group's first department. It
        // passes on code 1001 with appointment type 2.
        click(rows, 1, R.id.tv_common_1);
        ShadowLooper.idleMainLooper();
        Fragment next = host.getSupportFragmentManager().findFragmentByTag(DeptScheduleFragment.class.getSimpleName());
        DtoHisdept dept = ((AppointmentBusiness) next.getArguments().getParcelable("business")).getHisDept();
        assertEquals("1001", dept.getHisDeptCode());
        assertEquals("2", dept.getAppointmentType());
    }

    /** ExpertSchedulingsFragment shows the doctor's booking days; a slot of the last day goes on to the confirmation. */
    @Test
    public void expertsDaysOpenConfirmation() throws Exception {
        BookingTest.login();
        // The doctor is built by hand with work number and department. The name shown on screen
        // comes from the server's answer for this doctor.
        DtoHisDoctor doctor = new DtoHisDoctor();
        doctor.setDoctorWorkNum("D1001");
        doctor.setDeptCode("1001");
        doctor.setDeptName("心血管内科");
        doctor.setAppointmentType("6");
        doctor.setRegisterType("off");
        AppointmentBusiness business = booking();
        business.setDoctor(doctor);
        ExpertSchedulingsFragment screen = with(new ExpertSchedulingsFragment(), business);
        DepartmentActivity host = host(screen);
        TextView name = screen.getView().findViewById(R.id.tv_name);
        TestServer.await(() -> "王立明".contentEquals(name.getText()));
        CommonNavigator days = (CommonNavigator) ((MagicIndicator) screen.getView().findViewById(R.id.magicindicator)).getNavigator();
        // Index of the last day tab; the navigator is read only after the doctor's name shows.
        int last = days.getAdapter().getCount() - 1;
        ((View) days.getPagerTitleView(last)).performClick();
        RecyclerView slots = screen.getView().findViewById(R.id.recyclerview);
        // Booking the first slot starts the confirmation activity directly on the host.
        click(slots, 0, R.id.btn_appoint);
        Intent toConfirm = shadowOf(host).getNextStartedActivity();
        AppointmentBusiness chosen = toConfirm.getExtras().getParcelable("business");
        assertEquals("D1001", chosen.getScheduling().getDoctorWorkNum());
        // The selected-time label begins with the chosen slot's date.
        assertTrue(((TextView) screen.getView().findViewById(R.id.tv_selectedTime)).getText().toString().startsWith(chosen.getScheduling().getDate()));
    }

    /** SelectTimeFragment: at 15:00 tomorrow's slots are past booking, the day after's are open; the day shows its week name. */
    @Test
    public void departmentsTimesRefuseTomorrowAfterTwoPm() throws Exception {
        BookingTest.login();
        DtoHisdept dept = new DtoHisdept();
        dept.setHisDeptCode("1003");
        dept.setHisDeptName("呼吸内科");
        dept.setAppointmentType("2");
        dept.setRegisterType("off");
        AppointmentBusiness business = booking();
        business.setHisDept(dept);
        // Midnight today. The clock below is fixed at 15:00 of this day, and the finally block
        // restores the system clock so other tests see real time.
        DateTime today = new DateTime().withTimeAtStartOfDay();
        DateTimeUtils.setCurrentMillisFixed(today.withHourOfDay(15).getMillis());
        try {
            SelectTimeFragment screen = with(new SelectTimeFragment(), business);
            DepartmentActivity host = host(screen);
            RecyclerView slots = screen.getView().findViewById(R.id.recyclerview);
            TestServer.await(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0);
            TextView day = screen.getView().findViewById(R.id.tv_selectedTime);
            // At 15:00 the first day offered is tomorrow.
            String tomorrow = today.plusDays(1).toString("yyyy-MM-dd");
            assertTrue(day.getText().toString(), day.getText().toString().startsWith(tomorrow));
            // Joda numbers Monday 1 through Sunday 7, so subtracting 1 indexes the string. For a
            // Wednesday, getDayOfWeek is 3 and charAt(2) is 三.
            assertTrue(day.getText().toString().endsWith("星期" + "一二三四五六日".charAt(today.plusDays(1).getDayOfWeek() - 1)));
            // Opening tomorrow's first row shows its button disabled, since tomorrow is past
            // booking at this hour.
            click(slots, 0);
            assertFalse(slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_appoint).isEnabled());
            CommonNavigator days = (CommonNavigator) ((MagicIndicator) screen.getView().findViewById(R.id.magicindicator)).getNavigator();
            ((View) days.getPagerTitleView(1)).performClick();
            click(slots, 0, R.id.btn_appoint);
            AppointmentBusiness chosen = shadowOf(host).getNextStartedActivity().getExtras().getParcelable("business");
            // The chosen slot is dated two days after today.
            assertEquals(today.plusDays(2).toString("yyyy-MM-dd"), chosen.getScheduling().getDate());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    /** RegisterResultFragment shows a registration the server holds, fetched by its id. */
    @Test
    public void registrationResultShowsTheRegistration() throws Exception {
        TestServer.logIn("13800000002");
        AppRepositoryImpl repository = AppRepositoryImpl.getInstance();
        // Takes the first app user's related id and the first registration held for it over a date
        // range wide enough to include any test data.
        String relatedId = repository.getAppUsers().blockingFirst().get(0).getRelatedId();
        String regId = repository.getMyRegisters(relatedId, "2000-01-01", "2100-01-01").blockingFirst().get(0).getAttendId();
        RegisterResultFragment screen = new RegisterResultFragment();
        Bundle args = new Bundle();
        // is_successful set to true makes the screen read 挂号成功. The regId argument is what it
        // fetches the details by.
        args.putBoolean("is_successful", true);
        args.putString("regId", regId);
        screen.setArguments(args);
        host(screen);
        TextView content = screen.getView().findViewById(R.id.tv_content);
        // The registration details load asynchronously.
        TestServer.await(() -> content.getText().length() > 0);
        assertEquals("挂号成功", ((TextView) screen.getView().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(content.getText().toString(), content.getText().toString().contains("挂号科室：妇科"));
    }
}
