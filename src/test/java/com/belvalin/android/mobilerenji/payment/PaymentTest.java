package com.belvalin.android.mobilerenji.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentActivity;
import com.belvalin.android.mobilerenji.util.RsaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    static void login(String phone) {
        TestServer.get();
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        LoginTokenEntity token = repo.login(RsaUtil.encrypt2(phone), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("0"),
                RsaUtil.encrypt2("2"), RsaUtil.encrypt2("dev"), RsaUtil.encrypt2("info"), RsaUtil.encrypt2("Test1234"),
                "password", "a", "b").blockingFirst();
        AppApplication.getInstance().setLoginToken(token);
        AppApplication.getInstance().setUserInfo(repo.getUserInfo2().blockingFirst());
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    static View popup(int id) {
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]).findViewById(id);
            if (v != null) return v.getRootView();
        }
        return null;
    }

    @Test
    public void explore() {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        IndexFragment index = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) index = (IndexFragment) f;
        }
        RecyclerView top4 = index.getView().findViewById(R.id.rvTop4);
        layout(top4);
        top4.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent toPay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(toPay);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        Fragment f = pay.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        System.out.println("FRAG " + f);
        RecyclerView bills = f.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0);
        System.out.println("BILLS " + bills.getAdapter().getItemCount());
        layout(bills);
        bills.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("COST " + ((android.widget.TextView) f.getView().findViewById(R.id.tvCost)).getText());
        f.getView().findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        android.support.v4.app.DialogFragment confirm = (android.support.v4.app.DialogFragment) f.getChildFragmentManager().findFragmentByTag("precostdialog");
        System.out.println("CONFIRM " + confirm);
        confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> popup(R.id.btn_to_pay) != null);
        View pop = popup(R.id.btn_to_pay);
        RecyclerView methods = pop.findViewById(R.id.recyclerview);
        layout(methods);
        methods.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        pop.findViewById(R.id.btn_to_pay).performClick();
        TestServer.await(() -> !TestServer.get().orders().isEmpty());
        ShadowLooper.idleMainLooper();
        System.out.println("ORDERS " + TestServer.get().orders());
        for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); try { Thread.sleep(50); } catch (InterruptedException e) { } }
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (Fragment x : f.getChildFragmentManager().getFragments()) System.out.println("CHILD " + x + " " + x.getTag());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
    }
}
