/*
 * Runs the bill payment screens against TestServer under Robolectric. The helpers are shared with
 * AlipayBillTest: login sets the signed-in phone, laidOut forces a 720x1280 layout so RecyclerView
 * binds view holders, window finds the newest window holding a view id, and messageShown reads the
 * MessageDialogFragment text. billScreen builds PaymentActivity and waits for bills; payFirstBill
 * selects the first bill and confirms it. The tests check the pay window and its unpaid answer,
 * refusals that make no order, and a settled bill's voucher page.
 */
package com.belvalin.android.mobilerenji.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers.ElectronicVouchersActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

/**
 * PAY-1 (pay an outpatient bill) and PAY-2 (paid bills and their treatment e-voucher) against the
 * stand-in server; the WDPay stand-in answers every payment unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Wrapper kept so AlipayBillTest signs in through the same step.
     */
    static void login(String phone) {
        TestServer.logIn(phone);
    }

    /**
     * The next screen of the app started (a permission request on the way is passed over); ARouter starts
     * it after its interceptors have run on their thread.
     */
    static Intent routed() {
        // The one-slot array lets the lambda keep the intent it polled. Each poll takes the next
        // started intent, so entries without a component, such as a permission request, are used
        // up and skipped.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * Returns the same view so calls chain into findViewHolderForAdapterPosition, which gives null
     * for rows that were never laid out.
     */
    static RecyclerView laidOut(RecyclerView v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        return v;
    }

    /** The newest window (popup, dialog) holding a view with this id. */
    static View window(int id) {
        // Scans the attached root views from the last name to the first, so the most recently
        // added popup or dialog wins. Returns null when no window has the id.
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]).findViewById(id);
            if (v != null) return v.getRootView();
        }
        return null;
    }

    /**
     * Gives null both when no dialog is added and while its view is not yet created, so it can
     * serve directly as a wait condition.
     */
    static String messageShown(Fragment f) {
        Fragment dialog = f.getChildFragmentManager().findFragmentByTag("MessageDialogFragment");
        return dialog == null || dialog.getView() == null ? null : ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The bill screen with the unsettled bills of the selected card loaded. */
    static Fragment billScreen(Intent intent) {
        // Callers pass either the routed intent or null; with null the activity starts without
        // extras.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        Fragment f = pay.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView bills = f.getView().findViewById(R.id.recyclerView);
        // Waits for an adapter holding at least one bill, then asserts the list is actually on
        // screen.
        TestServer.await(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0);
        assertTrue(bills.isShown());
        return f;
    }

    /** Selects the first unsettled bill and taps pay, then 支付 in the confirm dialog. */
    static void payFirstBill(Fragment f) {
        laidOut(f.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        f.getView().findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        // The confirm dialog is tagged precostdialog and is not shown for bills the rules refuse;
        // when it is present its OK button is clicked, otherwise the step is skipped.
        DialogFragment confirm = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("precostdialog");
        if (confirm != null) confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void billPaidFromHomeIsAnsweredUnpaid() {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        IndexFragment index = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) index = (IndexFragment) f;
        }
        // 线上缴费
        laidOut(index.getView().findViewById(R.id.rvTop4)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // The index tile goes through ARouter, so the intent is awaited with routed() instead of
        // being read at once.
        Intent toPay = routed();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());

        Fragment f = billScreen(toPay);
        payFirstBill(f);
        // The pay view opens in a window of its own, outside the fragment tree, so it is found
        // through window().
        TestServer.await(() -> window(R.id.btn_to_pay) != null);
        View pay = window(R.id.btn_to_pay);
        // The selected bill's total appears in the pay window before any method is chosen.
        assertEquals("￥90.00", ((TextView) pay.findViewById(R.id.tv_total)).getText().toString());
        laidOut(pay.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.btn_to_pay).performClick();
        TestServer.await(() -> messageShown(f) != null);

        // The unpaid answer is shown as the message dialog text, and the order stays at status
        // "0".
        assertEquals("支付失败：未支付", messageShown(f));
        List<Map<String, Object>> orders = TestServer.get().orders();
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("B900001", order.get("Ref"));
        assertEquals("0", order.get("Status"));
        // the pay window stays open for another try
        assertNotNull(window(R.id.btn_to_pay));
    }

    @Test
    public void billsTheConfirmRulesRefuseMakeNoOrder() {
        // Counted before either login, so the final equality covers both refused bills.
        int ordersBefore = TestServer.get().orders().size();
        // a card of type 1 (医保卡) pays no bill online
        login("13800000002");
        Fragment f = billScreen(null);
        payFirstBill(f);
        // The refusal comes as a message before any confirm dialog, so precostdialog is never
        // added.
        assertEquals("暂不支持挂号缴费", messageShown(f));
        assertNull(f.getChildFragmentManager().findFragmentByTag("precostdialog"));

        // a bill with a special item (造口袋) is paid at the window
        login("13800000001");
        // Stores position 1, so the next bill screen opens on the second card, whose first bill
        // holds the special item.
        AppRepositoryImpl.getInstance().saveLastPosition(1);
        Fragment child = billScreen(null);
        payFirstBill(child);
        // This refusal is a dialog tagged gjy naming the item, and no pay window is opened.
        Fragment refusal = child.getChildFragmentManager().findFragmentByTag("gjy");
        assertNotNull(refusal);
        assertTrue(((TextView) refusal.getView().findViewById(R.id.tv_content)).getText().toString().contains("造口袋"));
        assertNull(window(R.id.btn_to_pay));
        assertEquals(ordersBefore, TestServer.get().orders().size());
    }

    @Test
    public void settledBillOpensItsVoucherAndInvoicePage() {
        login("13800000001");
        Fragment f = billScreen(null);
        ((TabLayout) f.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView paid = laidOut(f.getView().findViewById(R.id.recyclerView));
        assertEquals(1, paid.getAdapter().getItemCount());
        assertTrue(paid.isShown());
        // the settled bill opens to its lines (GetBillDetailNew)
        RecyclerView billRows = paid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // Clicking the bill's first line loads its detail and shows it as a nested list, and the
        // wait is for that list to hold one row.
        laidOut(billRows).findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.await(() -> ((RecyclerView) laidOut(billRows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() == 1);
        paid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVoucher).performClick();
        Intent toVoucher = routed();
        assertEquals(ElectronicVouchersActivity.class.getName(), toVoucher.getComponent().getClassName());

        FragmentActivity vouchers = Robolectric.buildActivity(ElectronicVouchersActivity.class, toVoucher).setup().get();
        Fragment voucher = vouchers.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        TextView link = voucher.getView().findViewById(R.id.tv_enter);
        // The entry text becomes a Spanned once the voucher has loaded, which is the ready signal
        // for the checks below.
        TestServer.await(() -> link.getText() instanceof Spanned);
        assertEquals("18.60元", ((TextView) voucher.getView().findViewById(R.id.tvFeeStr)).getText().toString());
        assertTrue(voucher.getView().findViewById(R.id.tvFeeStr).isShown());
        // paid through the app: the order's pay method (seeded 5)
        assertEquals("18.60元(5)", ((TextView) voucher.getView().findViewById(R.id.tvPayNumStr)).getText().toString());
        // The QR code is rendered as a bitmap drawable.
        assertTrue(((ImageView) voucher.getView().findViewById(R.id.ivQrCode)).getDrawable() instanceof BitmapDrawable);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        ShadowLooper.idleMainLooper();
        assertTrue(vouchers.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof WebPageFragment);
    }
}
