/*
 * Checks the 去挂号 step on the account's appointment list. secondCardsAppointments logs in, saves
 * card position 1 as the one picked last, and opens MyAppointmentActivity through its routed
 * intent. It waits for the two bookings and lays the list out so rows can be read. The host array
 * hands the built activity back to the caller, which needs it to read started intents. The test
 * expects the button only on today's row, and checks that it leads to ConfirmActivity. There it
 * expects RegisterConfirmFragment with business type 5 and the row's serial number.
 */
package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.nextRouted;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ConfirmActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.RegisterConfirmFragment;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppointmentRegisterTest {

    /** My appointments of the account's second card (张小雨: booked earlier for today and for tomorrow), the card picked last time. */
    static RecyclerView secondCardsAppointments(FragmentActivity[] host) throws Exception {
        BookingTest.login();
        // Saving position 1 makes the screen open on the account's second card, as if it had been
        // picked last time.
        AppRepositoryImpl.getInstance().saveLastPosition(1);
        MyAppointmentActivity.navigate();
        // Stored in host[0] because the method returns only the list, and the caller needs the
        // activity to read what it starts.
        FragmentActivity mine = Robolectric.buildActivity(MyAppointmentActivity.class, nextRouted()).setup().get();
        host[0] = mine;
        Fragment mf = mine.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView rows = mf.getView().findViewById(R.id.wdyy_recyclerview);
        // Exactly two rows: the booking for today and the one for tomorrow.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        // Measure and layout so the row view holders exist for findViewHolderForAdapterPosition.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        // The patient's name is shown masked, with the middle character replaced by *.
        assertTrue(texts(rows).contains("张*雨"));
        return rows;
    }

    /** APT-6: only today's booking offers 去挂号 (not tomorrow's), which opens the register confirmation (business type 5) for that booking. */
    @Test
    public void todaysBookingGoesOnToRegisterConfirmation() throws Exception {
        FragmentActivity[] host = new FragmentActivity[1];
        RecyclerView rows = secondCardsAppointments(host);
        // Row 0 is today's booking and row 1 is tomorrow's.
        View today = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, today.findViewById(R.id.btn_register).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_register).getVisibility());
        today.findViewById(R.id.btn_register).performClick();
        // The register button starts ConfirmActivity directly on the host rather than routing it.
        Intent toConfirm = shadowOf(host[0]).getNextStartedActivity();
        AppointmentBusiness business = toConfirm.getExtras().getParcelable("business");
        assertEquals(5, business.getBusinessType());
        // The booking number shown in the row's tv_yybh must reach the register record as its
        // serial number.
        assertEquals(((TextView) today.findViewById(R.id.tv_yybh)).getText().toString(), business.getRegisterRecord().getSerialNumber());
        FragmentActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, toConfirm).setup().get();
        Fragment cf = confirm.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(cf instanceof RegisterConfirmFragment);
        assertEquals("去挂号", ((TextView) cf.getView().findViewById(R.id.btn_to_do)).getText().toString());
        // The department of that booking appears on the confirmation.
        assertTrue(texts(cf.getView()).contains("呼吸内科"));
    }
}
