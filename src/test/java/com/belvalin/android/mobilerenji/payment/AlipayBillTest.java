/*
 * Hosts PaymentFragment in a bare FragmentActivity and pays a bill with the second payment method.
 * It logs in through PaymentTest.login, selects the one unsettled bill in the ToPayListFragment
 * child, opens PayMethodDialogFragment and picks its first method, then taps the pay button twice.
 * The server's order list is counted before and after, which checks that one new order appeared
 * with reference B900001, method "2" and status "0" and that the app's toast reports the payment
 * unfinished.
 */
package com.belvalin.android.mobilerenji.payment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.ToPayListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * PAY-5: the older Alipay bill screen, which nothing in the app opens, started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayBillTest {

    @Test
    public void billPaidThroughAlipayStaysUnpaid() throws InterruptedException {
        PaymentTest.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentFragment screen = new PaymentFragment();
        // commitNow adds the fragment at once. The idles and the 720x1280 layout that follow let
        // its child fragments attach and lay out before they are searched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ShadowLooper.idleMainLooper();
        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        ToPayListFragment toPay = null;
        // The last ToPayListFragment among the children is kept; with none, the next line throws
        // NullPointerException.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) if (f instanceof ToPayListFragment) toPay = (ToPayListFragment) f;
        RecyclerView rows = toPay.getView().findViewById(R.id.recyclerview);
        // header, the one unsettled bill, footer (the pay button)
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        // Position 1 is the bill between header and footer, and it is selected before the footer
        // row at the last position is clicked.
        PaymentTest.laidOut(rows).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        PaymentTest.laidOut(rows).findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.performClick();
        // The method dialog is added to the child manager under the tag PayMethodDialogFragment,
        // so its presence is the signal to go on.
        TestServer.await(() -> screen.getChildFragmentManager().findFragmentByTag("PayMethodDialogFragment") != null);
        DialogFragment methods = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("PayMethodDialogFragment");
        ShadowLooper.idleMainLooper();
        View dialog = methods.getDialog().getWindow().getDecorView();
        // The first entry in the dialog's method list is chosen before paying.
        PaymentTest.laidOut(dialog.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Counting first means the new order sits at index before. The final count of before + 1
        // proves the second tap made no second order.
        int before = TestServer.get().orders().size();
        // a double tap on 去支付, 10 ms apart, pays once
        View pay = dialog.findViewById(R.id.btn_to_pay);
        pay.performClick();
        Thread.sleep(10);
        pay.performClick();
        // Waits both for a new order and for its Paymethod to be filled, so the field checks below
        // do not race the save.
        TestServer.await(() -> TestServer.get().orders().size() > before && TestServer.get().orders().get(before).get("Paymethod") != null);

        // Save made the order, UnifiedOrderNative handed it to Alipay, which has not paid it
        Map<String, Object> order = TestServer.get().orders().get(before);
        assertEquals("B900001", order.get("Ref"));
        assertEquals("2", order.get("Paymethod"));
        assertEquals("0", order.get("Status"));
        // Alipay's answer (here its double-request guard, as this host's clock is young) comes back: not paid
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付未完成："));
        // Checked after the toast, when the app has finished handling the answer.
        assertEquals(before + 1, TestServer.get().orders().size());
    }
}
