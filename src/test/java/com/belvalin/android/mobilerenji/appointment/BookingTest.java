/*
 * Robolectric test that books an appointment from the home page's 自助预约 tile, checks that booking
 * the same slot again is refused, finds the booking under my appointments, cancels it, and then
 * switches between two cards. Robolectric records each screen start without launching it, so the
 * test builds every screen from the intent the previous one started and waits through
 * TestServer.await for server-backed lists. The helpers lay RecyclerViews out at a fixed size so
 * their rows exist, join all texts under a view, and find a view by class.
 */
package com.belvalin.android.mobilerenji.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.queue.QueueTest;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Logs in through TestServer with the same number AccountJobsTest uses.
     */
    static void login() throws Exception {
        TestServer.logIn("13800000001");
    }

    static Intent nextRouted() {
        // ARouter runs its interceptor chain on its own thread, then starts the screen on the main thread
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so the next call sees the following start.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    static void click(RecyclerView rv, int pos) {
        click(rv, pos, 0);
    }

    static void click(RecyclerView rv, int pos, int id) {
        // Measuring and laying out at 720 by 1280 binds the rows; without it
        // findViewHolderForAdapterPosition returns null, as it still does for a position that
        // falls outside those pixels.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        // An id of 0 clicks the whole row; any other id clicks that child of the row.
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    static String texts(View v) {
        // A TextView, Buttons included, contributes its text followed by "|" and its children are
        // not searched; for labels "A" and "B" the result is "A|B|".
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Returns the first view of the class in depth-first child order, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** APT-1: home 自助预约 → notice → departments → types → schedule → slot → confirm → listed under my appointments; APT-6: cancelled there. */
    @Test
    public void bookFromHomeIsListedUnderMyAppointmentsAndCancelled() throws Exception {
        login();
        IndexFragment index = QueueTest.home();
        // Calls the tile handler directly instead of tapping the tile.
        index.onTop4Click(VoImageText.自助预约);
        ShadowLooper.idleMainLooper();
        // the notice dialog's yes button
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        // The department screen is routed through ARouter, so its start is awaited.
        Intent toDept = nextRouted();
        FragmentActivity dept = (FragmentActivity) Robolectric.buildActivity(
                com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity.class, toDept).setup().get();
        Fragment list = dept.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView groups = list.getView().findViewById(R.id.rvGroup);
        // Groups load from the server first; clicking the first group then loads its types into
        // the child list.
        TestServer.await(() -> groups.getAdapter().getItemCount() > 0);
        click(groups, 0);
        RecyclerView types = list.getView().findViewById(R.id.rvChild);
        TestServer.await(() -> types.getAdapter().getItemCount() > 0);
        click(types, 0);
        // This start is recorded on the department activity's own shadow, not on the
        // application's.
        TestServer.await(() -> shadowOf(dept).peekNextStartedActivity() != null);
        Intent toList = shadowOf(dept).getNextStartedActivity();
        FragmentActivity canList = (FragmentActivity) Robolectric.buildActivity(
                com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.CanReservationListActivity.class, toList).setup().get();
        RecyclerView rows = canList.findViewById(R.id.recyclerview);
        click(rows, 0, R.id.item_layout);
        // Read without waiting, so the row click starts the schedule screen directly.
        Intent toSched = shadowOf(canList).getNextStartedActivity();
        FragmentActivity sched = (FragmentActivity) Robolectric.buildActivity(
                com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewSchedulingActivity.class, toSched).setup().get();
        RecyclerView slots = sched.findViewById(R.id.recyclerview);
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> slots.getAdapter().getItemCount() > 0);
        click(slots, 0, R.id.btn_do);
        RecyclerView plan = slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_plan_detail);
        // Waits for a second plan entry, because position 1 is the one booked.
        TestServer.await(() -> plan.getAdapter().getItemCount() > 1);
        click(plan, 1, R.id.btn_appoint);
        Intent toConfirm = nextRouted();
        // The booking passed to the confirm screen is kept to check the department name in the
        // list later.
        com.belvalin.android.mobilerenji.model.AppointmentBusiness booking = toConfirm.getExtras().getParcelable("business");
        FragmentActivity confirm = (FragmentActivity) Robolectric.buildActivity(
                com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ConfirmActivity.class, toConfirm).setup().get();
        Fragment cf = confirm.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock card = find(cf.getView(),
                com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock.class);
        // Submitting waits until the card block holds an id card.
        TestServer.await(card::hasIdCard);
        cf.getView().findViewById(R.id.btn_to_do).performClick();
        ShadowLooper.idleMainLooper();
        // The first child fragment is the confirm dialog, whose OK button sends the booking.
        android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment) cf.getChildFragmentManager().getFragments().get(0);
        ask.getDialog().findViewById(R.id.btn_ok).performClick();
        // Waits for a new dialog, not the notice, that is showing and has a yes button: the
        // success dialog, kept as booked1 and pressed only after the duplicate is refused.
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != dialog && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null);
        android.app.Dialog booked1 = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the same half-day again: the server's reason is shown
        cf.getView().findViewById(R.id.btn_to_do).performClick();
        ShadowLooper.idleMainLooper();
        // The second confirm dialog is found by its tag.
        android.app.Dialog ask3 = ((android.support.v4.app.DialogFragment) cf.getChildFragmentManager().findFragmentByTag("MessageDialogFragment")).getDialog();
        ask3.findViewById(R.id.btn_ok).performClick();
        // A dialog that differs from the confirm dialog and contains "预约" carries the server's
        // refusal.
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != ask3
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预约"));
        String refused = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refused, refused.contains("您已预约该时段，请勿重复预约"));
        booked1.findViewById(R.id.yes).performClick();
        // Pressing yes on the first success dialog opens my appointments.
        Intent toMine = shadowOf(confirm).getNextStartedActivity();
        assertEquals(com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity.class.getName(), toMine.getComponent().getClassName());
        // The controller is kept so the screen can be paused and resumed later to reload the list.
        org.robolectric.android.controller.ActivityController<?> mineScreen = Robolectric.buildActivity(
                com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity.class, toMine).setup();
        FragmentActivity mine = (FragmentActivity) mineScreen.get();
        Fragment mf = mine.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView booked = mf.getView().findViewById(R.id.wdyy_recyclerview);
        TestServer.await(() -> booked.getAdapter().getItemCount() > 0);
        // the server lists the booking just made under "my appointments", for the slot chosen
        assertEquals(1, booked.getAdapter().getItemCount());
        booked.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        booked.layout(0, 0, 720, 1280);
        String shown = texts(booked.findViewHolderForAdapterPosition(0).itemView);
        // The listed row shows the department from the booked schedule.
        assertTrue(shown, shown.contains(booking.getScheduling().getDeptName()));

        // APT-6: cancel it there; the server then shows it cancelled
        booked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wdyy_cancel).performClick();
        ShadowLooper.idleMainLooper();
        com.belvalin.android.mobilerenji.widget.SerialMessageFragment ask2 = (com.belvalin.android.mobilerenji.widget.SerialMessageFragment)
                mine.getSupportFragmentManager().findFragmentByTag("messagebox");
        // Confirms the cancel in the "messagebox" dialog; the result then shows in a dialog tagged
        // "nocancle_messagebox".
        ask2.getDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> mine.getSupportFragmentManager().findFragmentByTag("nocancle_messagebox") != null);
        android.support.v4.app.DialogFragment said = (android.support.v4.app.DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("nocancle_messagebox");
        // Idling lets the result dialog build its views before its text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(said.getDialog().getWindow().getDecorView()).contains("取消预约成功"));

        // the second card's booking for today offers 去挂号; back on this card, the cancelled booking in its row does not
        QueueTest.awaitText(booked, "已撤销");
        // Saving position 1 and pausing then resuming reloads the list for the second card, whose
        // two bookings include today's with the register button shown.
        com.belvalin.android.mobilerenji.data.AppRepositoryImpl.getInstance().saveLastPosition(1);
        mineScreen.pause().resume();
        TestServer.await(() -> booked.getAdapter().getItemCount() == 2);
        QueueTest.layout(booked);
        assertEquals(View.VISIBLE, booked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_register).getVisibility());
        com.belvalin.android.mobilerenji.data.AppRepositoryImpl.getInstance().saveLastPosition(0);
        // Back on the first card, the cancelled booking's row hides the register button.
        mineScreen.pause().resume();
        QueueTest.awaitText(booked, "已撤销");
        assertEquals(View.GONE, booked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_register).getVisibility());
    }
}

