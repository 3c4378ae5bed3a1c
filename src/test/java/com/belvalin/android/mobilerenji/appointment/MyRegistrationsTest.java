/*
 * Runs the paid-registration flow on MyGHActivity. It logs in a test account and opens the screen
 * from its routed intent. It expects one row, whose voucher button routes an intent with voucher
 * type "1" and patient id P100002. It then refunds that row through the confirmation dialog and
 * waits until the reloaded first row reads 已退号.
 */
package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.click;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.nextRouted;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyRegistrationsTest {

    /** APT-7: my registrations lists the paid one, opens its voucher, and refunds it; the reloaded list shows it refunded. */
    @Test
    public void paidRegistrationIsListedThenRefunded() throws Exception {
        TestServer.logIn("13800000002");
        MyGHActivity.start();
        FragmentActivity mine = Robolectric.buildActivity(MyGHActivity.class, nextRouted()).setup().get();
        Fragment mf = mine.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView rows = mf.getView().findViewById(R.id.rv_my_gh);
        // Rows arrive asynchronously; the wait ends at the first non-empty count, and the next
        // line requires exactly one.
        TestServer.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(rows, 0, R.id.btnVoucher);
        // The voucher screen is routed, not started, so its extras are read from nextRouted.
        Intent voucher = nextRouted();
        assertEquals("1", voucher.getStringExtra("VOUCHER_TYPE"));
        assertEquals("P100002", voucher.getStringExtra("PATIENT_ID"));
        // the app's click debounce (DebouncedClickListener) drops a second click within 500 ms of wall time
        Thread.sleep(600);
        // The cancel button on the same row starts the refund.
        click(rows, 0, R.id.wdyy_cancel);
        ShadowLooper.idleMainLooper();
        // The confirmation dialog lives in the list fragment's child manager under the tag
        // "MessageDialogFragment", not in the activity's manager.
        DialogFragment ask = (DialogFragment) mf.getChildFragmentManager().findFragmentByTag("MessageDialogFragment");
        ask.getDialog().findViewById(R.id.btn_ok).performClick();
        // After the refund the list reloads. The wait needs the adapter to be non-empty and row 0
        // to be bound, then checks that row's texts.
        TestServer.await(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null
                && texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("已退号"));
    }
}
