/*
 * Checks that the e-voucher of a paid registration can be opened and shows its details. The test
 * signs in, finds a paid register order for the account's first card on TestServer, and passes
 * that order's Ref to ElectronicVouchersActivity.start2. It then checks that the intent
 * PaymentTest.routed() returns targets that activity. Finally it builds the activity from that
 * intent and waits until the registration fragment shows the department, the amount and a QR
 * bitmap.
 */
package com.belvalin.android.mobilerenji.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers.ElectronicVouchersActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers.ElectronicVouchersRegFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * PAY-3: the registration e-voucher of a paid registration, opened from the intent 我的挂号's voucher
 * button builds.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationVoucherTest {

    @Test
    public void paidRegistrationOpensItsVoucher() {
        PaymentTest.login("13800000002");
        // 我的挂号's voucher button (MyGHFragment) asks for the voucher of the registration in its row
        EntityAppUserInfo2 card = AppRepositoryImpl.getInstance().getAppUsers().blockingFirst().get(0);
        // This stays null if the server holds no matching order. When several orders match, the
        // loop keeps the Ref of the last one in the server's list.
        String attendId = null;
        for (Map<String, Object> o : TestServer.get().orders()) {
            // The checks compare against constants so that a missing map entry yields false rather
            // than a NullPointerException. Status "1" is the value this test treats as paid.
            if ("register".equals(o.get("Kind")) && card.getPatientId().equals(o.get("PatientId")) && "1".equals(o.get("Status"))) attendId = (String) o.get("Ref");
        }
        // The intent this call sends is read back through PaymentTest.routed(), and its target is
        // checked before any screen is built from it.
        ElectronicVouchersActivity.start2(card.getPatientId(), card.getCardNum(), attendId, "1", card.getRelatedId());
        Intent toVoucher = PaymentTest.routed();
        assertEquals(ElectronicVouchersActivity.class.getName(), toVoucher.getComponent().getClassName());

        // setup() runs the lifecycle through resume, so the fragment is attached to contentFrame
        // before the lookup on the next line.
        FragmentActivity vouchers = Robolectric.buildActivity(ElectronicVouchersActivity.class, toVoucher).setup().get();
        Fragment voucher = vouchers.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(voucher instanceof ElectronicVouchersRegFragment);
        TextView link = voucher.getView().findViewById(R.id.tv_enter);
        // The enter link becoming a Spanned is the signal that the voucher answer has been
        // rendered; the field checks below depend on that.
        TestServer.await(() -> link.getText() instanceof Spanned);
        assertEquals("妇科", ((TextView) voucher.getView().findViewById(R.id.tvGhkmStr)).getText().toString());
        // isShown is true only if the view and all of its ancestors are visible, so a hidden
        // parent row would fail here.
        assertTrue(voucher.getView().findViewById(R.id.tvGhkmStr).isShown());
        assertEquals("50.00元", ((TextView) voucher.getView().findViewById(R.id.tvYbPayNumStr)).getText().toString());
        // A BitmapDrawable shows that a QR bitmap was generated and set on the image view.
        assertTrue(((ImageView) voucher.getView().findViewById(R.id.ivQrCode)).getDrawable() instanceof BitmapDrawable);
    }
}
