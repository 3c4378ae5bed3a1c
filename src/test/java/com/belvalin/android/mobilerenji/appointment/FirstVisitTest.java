/*
 * Drives the first-visit form, SzAppointActivity, for a slot of department 1001. openForm logs in
 * a test account and reads the department's schedule for the next 30 days straight from
 * SchedulingRepository. It puts the first slot into an AppointmentBusiness and builds the activity
 * from the intent that launch routes. One test fills the form, confirms two dialogs, and follows
 * the result to the record screen. There it checks the listed row, the record the server holds,
 * and its cancellation. The other test checks when submitting is enabled; both tests type through
 * type, which writes into the EditText inside each CardItemView.
 */
package com.belvalin.android.mobilerenji.appointment;

import static com.belvalin.android.mobilerenji.appointment.BookingTest.click;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.nextRouted;
import static com.belvalin.android.mobilerenji.appointment.BookingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.repository.SchedulingRepository;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SzAppointActivity;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.SzAppointRecordActivity;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.widget.CardItemView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstVisitTest {

    /** The first-visit form for a booking slot of 心血管内科 (1001), opened as AppointmentConfirmFragment's hidden btnJump would open it. */
    static SzAppointActivity openForm() {
        TestServer.get();
        // The account logged in here owns the appointments read back later through getAppUId.
        TestServer.logIn("13800000002");
        LocalDate today = LocalDate.now();
        // Blocks on the first emission of the schedule query, from today through 30 days on.
        // get(0).get(0) takes the first slot of the first scheduling group, so the server must
        // return at least one of each.
        DtoDeptScheduling found = new SchedulingRepository().getDeptScheduling("", "-", "1001", "2",
                today.toString(), today.plusDays(30).toString()).toBlocking().first().getResult();
        AppointmentBusiness business = new AppointmentBusiness();
        business.setHisDept(found.getDepartment());
        business.setScheduling(found.getAppointmentScheduling().get(0).getSchedulings().get(0));
        // launch routes an intent rather than starting an activity; nextRouted picks that intent
        // up to build the form.
        SzAppointActivity.launch(business);
        return Robolectric.buildActivity(SzAppointActivity.class, nextRouted()).setup().get();
    }

    static void type(SzAppointActivity form, int id, String text) {
        // Each field is a CardItemView, and the text goes into its inner EditText. The form reacts
        // to these edits, which is what invalidIdCardKeepsSubmitOff relies on.
        EditText field = ((CardItemView) form.findViewById(id)).getItemContent();
        field.setText(text);
    }

    /** APT-4: a first visit booked on the form is held by the server; APT-5: the record screen lists it and cancels it. */
    @Test
    public void firstVisitIsBookedListedAndCancelled() throws Exception {
        SzAppointActivity form = openForm();
        type(form, R.id.carditem_name, "周小川");
        // typed with spaces, sent without them
        type(form, R.id.carditem_idcard, "110101 19900307 002X");
        // Typed with spaces; the held record is checked against the digits alone.
        type(form, R.id.carditem_phone, "139 0000 0003");
        // a mis-tap on 男 is undone by choosing 女
        form.findViewById(R.id.rd_sex_m).performClick();
        form.findViewById(R.id.rd_sex_f).performClick();
        // Submitting opens a confirmation dialog tagged "dialog". Idling lets it show before its
        // OK button is pressed.
        form.findViewById(R.id.btn_to_do).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.btn_ok).performClick();
        // The booking call is asynchronous, so this waits until the "success" dialog is added
        // before its OK is pressed.
        TestServer.await(() -> form.getSupportFragmentManager().findFragmentByTag("success") != null);
        ShadowLooper.idleMainLooper();
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("success")).getDialog().findViewById(R.id.btn_ok).performClick();
        // OK on the success dialog starts the record screen, which is read back from the shadow
        // here.
        Intent toRecords = shadowOf(form).getNextStartedActivity();
        assertEquals(SzAppointRecordActivity.class.getName(), toRecords.getComponent().getClassName());

        SzAppointRecordActivity records = Robolectric.buildActivity(SzAppointRecordActivity.class, toRecords).setup().get();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        // The adapter is set only after loading, so both the null check and the row count are
        // awaited.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // An explicit measure and layout at 720x1280 makes the RecyclerView bind its rows. Without
        // it, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        String shown = texts(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shown, shown.contains("心血管内科") && shown.contains("已预约"));
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wdyy_cancel).isShown());
        // Reads the account's appointments from today to a month on directly from the repository.
        // The entry with an empty patient id is the booking made without a card.
        EntityMyAppointmentListFronHis held = AppRepositoryImpl.getInstance().getMyAppointments(AppApplication.getInstance().getUserInfo().getAppUId(),
                DateUtil.today(), DateUtil.oneMonthLater()).blockingFirst().stream().filter(a -> android.text.TextUtils.isEmpty(a.getPatientId())).findFirst().get();
        // Gender 2 follows the 女 choice, which shows the earlier 男 tap was replaced.
        assertEquals(2, held.getGender());
        // The spaces typed at the form are gone, and the trailing X is kept.
        assertEquals("11010119900307002X", held.getIDCard());
        assertEquals("13900000003", held.getMobile());

        // Cancelling asks for confirmation in a dialog tagged "dialog". Success shows a toast,
        // then the list reloads.
        click(rows, 0, R.id.wdyy_cancel);
        ShadowLooper.idleMainLooper();
        ((DialogFragment) records.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> "取消预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // the list reloaded from the server is empty: the screen shows its no-data view
        TestServer.await(() -> texts((View) rows.getParent()).contains("暂无数据"));
    }

    /** The form's rule: submitting stays off until the name is filled and the ID card and phone are valid. */
    @Test
    public void invalidIdCardKeepsSubmitOff() throws Exception {
        SzAppointActivity form = openForm();
        type(form, R.id.carditem_name, "周小川");
        // Name and phone are valid first, so only the ID card decides whether submitting is
        // enabled.
        type(form, R.id.carditem_phone, "13900000003");
        // This number and the next differ only in their last character. The form turns down this
        // one and accepts the other, so its check goes beyond length and digits.
        type(form, R.id.carditem_idcard, "110101199003070018");
        assertFalse(form.findViewById(R.id.btn_to_do).isEnabled());
        type(form, R.id.carditem_idcard, "110101199003070011");
        assertTrue(form.findViewById(R.id.btn_to_do).isEnabled());
    }
}
