/*
 * Runs self-service registration end to end from the home screen. It opens 自助挂号, accepts the
 * notice, and expands the first department group. From its first entry it goes through
 * CanReservationListActivity and NewSchedulingActivity to ConfirmActivity. Each hop builds the
 * next activity from the intent the last one started or routed. After the card block has an ID
 * card, it submits and picks the first payment method in the popup. It expects a message dialog
 * saying 未支付, with the payment popup still showing.
 */
package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.click;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.find;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.nextRouted;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.queue.QueueTest;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ConfirmActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.CanReservationListActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewSchedulingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** APT-2: home 自助挂号 → notice → departments → today's row → confirm → pay: the payment stand-in answers unpaid. */
    @Test
    public void registerFromHomeThenPaymentLeftUnpaid() throws Exception {
        BookingTest.login();
        // QueueTest.home supplies the index fragment of the home screen.
        IndexFragment index = QueueTest.home();
        // Calls the tile handler directly instead of tapping a view. Idling lets the notice dialog
        // show so its yes button can be pressed.
        index.onTop4Click(VoImageText.自助挂号);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        FragmentActivity dept = Robolectric.buildActivity(DepartmentActivity.class, nextRouted()).setup().get();
        Fragment list = dept.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView groups = list.getView().findViewById(R.id.rvGroup);
        TestServer.await(() -> groups.getAdapter().getItemCount() > 0);
        // Tapping a group loads its entries into rvChild, which is awaited next.
        click(groups, 0);
        RecyclerView types = list.getView().findViewById(R.id.rvChild);
        TestServer.await(() -> types.getAdapter().getItemCount() > 0);
        click(types, 0);
        // Tapping an entry starts CanReservationListActivity after an asynchronous step, so this
        // waits for the queued intent.
        TestServer.await(() -> shadowOf(dept).peekNextStartedActivity() != null);
        FragmentActivity canList = Robolectric.buildActivity(CanReservationListActivity.class, shadowOf(dept).getNextStartedActivity()).setup().get();
        // The tap goes to item_layout inside the first row, the view that carries the click.
        click(canList.findViewById(R.id.recyclerview), 0, R.id.item_layout);
        Intent toSched = shadowOf(canList).getNextStartedActivity();
        FragmentActivity sched = Robolectric.buildActivity(NewSchedulingActivity.class, toSched).setup().get();
        RecyclerView rows = sched.findViewById(R.id.recyclerview);
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> rows.getAdapter().getItemCount() > 0);
        // btn_do on the first schedule row routes to the confirmation screen.
        click(rows, 0, R.id.btn_do);
        Intent toConfirm = nextRouted();
        FragmentActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, toConfirm).setup().get();
        Fragment cf = confirm.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        SelectMedicalCardBlock card = find(cf.getView(), SelectMedicalCardBlock.class);
        // Submitting needs the selected card's ID card, which loads asynchronously, so this waits
        // until the block reports one.
        TestServer.await(card::hasIdCard);
        cf.getView().findViewById(R.id.btn_to_do).performClick();
        ShadowLooper.idleMainLooper();
        // The payment choices appear in a PopupWindow, which Robolectric tracks on the
        // application's shadow as the latest one.
        android.widget.PopupWindow pay = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks the first payment method, then presses pay.
        click(pay.getContentView().findViewById(R.id.recyclerview), 0);
        pay.getContentView().findViewById(R.id.btn_to_pay).performClick();
        // The payment answer comes back asynchronously as a dialog in the confirmation fragment's
        // child manager.
        TestServer.await(() -> cf.getChildFragmentManager().findFragmentByTag("MessageDialogFragment") != null);
        ShadowLooper.idleMainLooper();
        DialogFragment said = (DialogFragment) cf.getChildFragmentManager().findFragmentByTag("MessageDialogFragment");
        String shown = texts(said.getDialog().getWindow().getDecorView());
        // the payment stand-in answers unpaid: the payment dialog stays, no result, no way on to my registrations
        assertTrue(shown, shown.contains("未支付"));
        // The popup is still showing, so nothing moved on to a result screen.
        assertTrue(pay.isShowing());
    }
}
